/*
 * Maps challenge_tb entities to ChallengeTable models, keeping list order.
 */
@file:JvmName("ChallengeTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.ChallengeTable

fun List<ChallengeTB>.toChallengeTable(): List<ChallengeTable> {
    return this.map { it.toChallengeTable() }
}

/**
 * Each of the six fields is copied by name, with no conversion.
 */
fun ChallengeTB.toChallengeTable(): ChallengeTable {
    return ChallengeTable(id = id,version = version,exp = exp,token = token,data_val = data_val,created_at = created_at)
}
