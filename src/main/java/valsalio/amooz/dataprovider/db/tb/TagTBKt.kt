/*
 * Converts tag entities, singly or as a list, into TagTable values.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.TagTable

fun List<TagTB>.toTagsTable(): List<TagTable> = map {
    it.toTagsTable()
}
/**
 * Arguments are positional, so their order must match TagTable's constructor.
 */
fun TagTB.toTagsTable(): TagTable = TagTable(id, version, exp, token, data_val, created_at)
