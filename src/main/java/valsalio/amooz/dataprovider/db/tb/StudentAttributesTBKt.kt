/*
 * Maps a StudentAttributesTB to a StudentAttributesTable, passing id, version, exp, token,
 * data_val and created_at across unchanged.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.StudentAttributesTable

fun StudentAttributesTB.toStudentAttributesTable(): StudentAttributesTable {
    return StudentAttributesTable(
        id = this.id,
        version = this.version,
        exp = this.exp,
        token = this.token,
        data_val = this.data_val,
        created_at = this.created_at,
    )
}
