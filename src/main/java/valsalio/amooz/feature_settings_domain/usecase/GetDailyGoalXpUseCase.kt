/*
 * Reads the daily XP goal from the repository as an Int; this singleton keeps no state of its own.
 */
package valsalio.amooz.feature_settings_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.feature_settings_domain.repository.DailyGoalRepository

@Singleton
class GetDailyGoalXpUseCase @Inject constructor(
    private val repository: DailyGoalRepository
) {
    suspend operator fun invoke(): Int = repository.getDailyGoalXp()
}
