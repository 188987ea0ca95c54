/*
 * Maps definitions both ways between DefinitionTB rows and DefinitionTable models, for single
 * items and lists.
 */
@file:JvmName("DefinitionTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.DefinitionTable

fun List<DefinitionTB>.toDefinitionTable(): List<DefinitionTable> {
    return map { it.toDefinitionTable() }
}

fun DefinitionTB.toDefinitionTable(): DefinitionTable {
    return DefinitionTable(
        id, version, exp, token, data_val, created_at
    )
}

fun List<DefinitionTable>.toDefinitionTb(): List<DefinitionTB> {
    return map { it.toDefinitionTb() }
}

/**
 * Reverse of toDefinitionTable, so the six fields round-trip unchanged, including a null id.
 */
fun DefinitionTable.toDefinitionTb(): DefinitionTB {
    return DefinitionTB(
        id, version, exp, token, data_val, created_at
    )
}
