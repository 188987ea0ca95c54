/*
 * Singleton use case that loads the daily goal options from DailyGoalRepository, leaving the
 * current XP goal untouched.
 */
package valsalio.amooz.feature_settings_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.DailyGoalEntity
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_settings_domain.repository.DailyGoalRepository

@Singleton
class GetDailyGoalUseCase @Inject constructor(
    private val repository: DailyGoalRepository
) {
    /**
     * trackTag goes through getTrackTag first; the Response list comes back unchanged.
     */
    suspend operator fun invoke(trackTag: String): Response<List<DailyGoalEntity>> = repository.getDailyGoalList(getTrackTag(trackTag))
}
