/*
 * Maps StoryTB rows to StoryTable models field by field. The list form applies the single-row
 * mapper to each element, keeping their order.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.StoryTable

fun List<StoryTB>.toStoryTable(): List<StoryTable> {
    return map { it.toStoryTable() }
}

fun StoryTB.toStoryTable(): StoryTable {
    return StoryTable(
        id = this.id,
        version = this.version,
        exp = this.exp,
        token = this.token,
        data_val = this.data_val,
        created_at = this.created_at,
    )
}
