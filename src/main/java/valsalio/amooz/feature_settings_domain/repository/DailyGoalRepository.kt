/*
 * Daily XP goal contract: lists goal options per trackTag, reads the current goal as Int, saves it
 * from a String.
 */
package valsalio.amooz.feature_settings_domain.repository

import valsalio.amooz.common_domain.model.DailyGoalEntity
import valsalio.amooz.common_domain.model.Response

interface DailyGoalRepository {
    suspend fun getDailyGoalList(trackTag : String): Response<List<DailyGoalEntity>>
    suspend fun getDailyGoalXp(): Int
    suspend fun setDailyGoalXp(dailyGoalXp: String): Response<Boolean>
}
