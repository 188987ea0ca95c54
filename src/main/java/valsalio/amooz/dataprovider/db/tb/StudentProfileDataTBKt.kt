/*
 * Converts one cached profile row into the api-layer StudentProfileDataTable by copying every
 * field directly.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.StudentProfileDataTable

/**
 * Nulls and defaults pass through untouched, for example a row with id null and created_at -1
 * keeps both.
 */
fun StudentProfileDataTB.toStudentProfileDataTable(): StudentProfileDataTable {
    return StudentProfileDataTable(
        id = this.id,
        version = this.version,
        exp = this.exp,
        token = this.token,
        data_val = this.data_val,
        created_at = this.created_at,
    )
}
