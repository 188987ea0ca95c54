/*
 * Turns Room badge rows into the api-layer StudentBadgesTable model by copying each field
 * unchanged, either for one row or for a whole query result.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.StudentBadgesTable

/**
 * Keeps the list's size and order, so an empty list gives an empty list and duplicate rows stay
 * separate entries.
 */
fun List<StudentBadgesTB>.toStudentBadgesTable(): List<StudentBadgesTable> {
    return this.map {
        StudentBadgesTable(
            id = it.id,
            version = it.version,
            exp = it.exp,
            token = it.token,
            data_val = it.data_val,
            created_at = it.created_at,
        )
    }
}

/**
 * Copies all six fields as they are, so a null id or a created_at of -1 reaches the api model
 * unchanged.
 */
fun StudentBadgesTB.toStudentBadgesTable(): StudentBadgesTable {
    return StudentBadgesTable(
        id = this.id,
        version = this.version,
        exp = this.exp,
        token = this.token,
        data_val = this.data_val,
        created_at = this.created_at,
    )
}
