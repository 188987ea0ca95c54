/*
 * Singleton use case that reads the saved theme mode from AppearanceRepository.
 */
package valsalio.amooz.feature_settings_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_settings_domain.repository.AppearanceRepository

@Singleton
class GetThemeModeUseCase @Inject constructor(
    private val repository: AppearanceRepository
) {
    /**
     * Returns the nullable String as given, so callers must handle a missing mode.
     */
    suspend operator fun invoke(trackTag : String) = repository.getThemeMode(getTrackTag(trackTag))
}
