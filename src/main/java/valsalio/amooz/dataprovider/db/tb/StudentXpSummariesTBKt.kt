/*
 * Converts one cached XP summary row into the api-layer StudentXpSummariesTable, copying each
 * field directly.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.StudentXpSummariesTable

/**
 * Nullable fields such as id and token stay null in the result and are never replaced with
 * defaults.
 */
fun StudentXpSummariesTB.toStudentXpSummariesTable(): StudentXpSummariesTable {
    return StudentXpSummariesTable(
        id = this.id,
        version = this.version,
        exp = this.exp,
        token = this.token,
        data_val = this.data_val,
        created_at = this.created_at,
    )
}
