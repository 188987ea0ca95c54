/*
 * Maps a cached relationship status row to the api-layer StudentRelationshipStatusTable, keeping
 * the database entity out of the api module.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.StudentRelationshipStatusTable

/**
 * Copies each of the six fields one to one and does no validation or conversion.
 */
fun StudentRelationshipStatusTB.toStudentRelationshipStatusTable(): StudentRelationshipStatusTable {
    return StudentRelationshipStatusTable(
        id = this.id,
        version = this.version,
        exp = this.exp,
        token = this.token,
        data_val = this.data_val,
        created_at = this.created_at,
    )
}
