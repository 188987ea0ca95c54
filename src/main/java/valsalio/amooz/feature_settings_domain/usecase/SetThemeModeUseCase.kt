package valsalio.amooz.feature_settings_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_settings_domain.repository.AppearanceRepository

@Singleton
class SetThemeModeUseCase @Inject constructor(
    private val repository: AppearanceRepository
) {
    /**
     * Executes the use case to set the app theme mode.
     * @param mode The desired theme mode string.
     */
    suspend operator fun invoke(mode: String, trackTag : String) {
        // Only the tag passes through getTrackTag; mode is forwarded unchanged to the repository.
        repository.setThemeMode(mode, getTrackTag(trackTag))
    }
}
