/*
 * Maps a StudentAchievementsTB to a StudentAchievementsTable, passing id, version, exp, token,
 * data_val and created_at across unchanged.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.StudentAchievementsTable

fun StudentAchievementsTB.toStudentAchievementsTable(): StudentAchievementsTable {
    return StudentAchievementsTable(
        id = this.id,
        version = this.version,
        exp = this.exp,
        token = this.token,
        data_val = this.data_val,
        created_at = this.created_at,
    )
}
