/*
 * Reads the stored Leitner setting for a track through the generic app-state reader. It uses a
 * fixed key, the track tag derived from the caller's value, and a fresh LeitnerSettingEntity as
 * the default.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.leitner.LeitnerSettingEntity
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase

class GetLeitnerSettingUseCase @Inject constructor(
    private val getAppStateUseCase: GetAppStateUseCase
) {
    suspend operator fun invoke(
        trackTag: String
    ): LeitnerSettingEntity? {
        // Any exception is printed and turned into null, so callers must handle a missing setting
        // themselves.
        return try {
            getAppStateUseCase<LeitnerSettingEntity>(
                clazz = LeitnerSettingEntity::class.java,
                key = "LEITNER_SETTING",
                trackTag = getTrackTag(trackTag),
                defaultValue = LeitnerSettingEntity()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
