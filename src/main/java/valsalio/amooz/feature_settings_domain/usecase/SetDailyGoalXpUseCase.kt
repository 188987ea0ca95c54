/*
 * Passes the daily XP goal to the repository unchanged, still as a String, and returns its
 * Response<Boolean>. No parsing or validation happens here.
 */
package valsalio.amooz.feature_settings_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_settings_domain.repository.DailyGoalRepository

@Singleton
class SetDailyGoalXpUseCase @Inject constructor(
    private val repository: DailyGoalRepository
) {
    suspend operator fun invoke(dailyGoalXp: String): Response<Boolean> =
        repository.setDailyGoalXp(dailyGoalXp)
}
