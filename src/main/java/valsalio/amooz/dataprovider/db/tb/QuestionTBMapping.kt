/*
 * Copies question rows into QuestionTable models, one row at a time or a whole list in order.
 */
@file:JvmName("QuestionTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.QuestionTable

fun List<QuestionTB>.toQuestionTable(): List<QuestionTable>{
    return this.map { it.toQuestionTable() }
}
fun QuestionTB.toQuestionTable(): QuestionTable{
    // The arguments are positional, so their order must follow the QuestionTable constructor.
    return QuestionTable(
        id, version, exp, token, data_val, created_at
    )
}
