/*
 * Maps LessonTB rows to LessonTable models, singly or as a list, keeping every field value and the
 * list order.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.LessonTable

fun List<LessonTB>.toLessonTable(): List<LessonTable> {
    return this.map { it.toLessonTable() }
}

fun LessonTB.toLessonTable(): LessonTable {
    return LessonTable(
        id = id,
        version = version,
        exp = exp,
        token = token,
        data_val = data_val,
        created_at = created_at
    )
}
