/*
 * Converts challenge_items_tb entities into ChallengeItemsTable models; the list form maps each
 * row, in order, through the single-row form.
 */
@file:JvmName("ChallengeItemsTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.ChallengeItemsTable

fun List<ChallengeItemsTB>.toChallengeItemsTable(): List<ChallengeItemsTable> {
    return this.map { it.toChallengeItemsTable() }
}

/**
 * Copies all six fields by name, with no conversion.
 */
fun ChallengeItemsTB.toChallengeItemsTable(): ChallengeItemsTable {
    return ChallengeItemsTable(id = id,version = version,exp = exp,token = token,data_val = data_val,created_at = created_at)
}
