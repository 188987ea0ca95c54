/*
 * Suspending call that returns the student_leaderboard list from the given StudentLeaderboardData
 * request.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.StudentLeaderboardData

suspend fun updateLeaderboard5(request: StudentLeaderboardData): List<BaseModel>? {
    return request.student_leaderboard
}
