/*
 * Singleton use case that fetches the Crisp profile through CrispRepository.
 */
package valsalio.amooz.feature_settings_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_settings_domain.model.CrispEntity
import valsalio.amooz.feature_settings_domain.repository.CrispRepository

@Singleton
class GetCrispInfoUserUseCase @Inject constructor(
    var repo : CrispRepository
) {
    /**
     * The repository's Response is returned as is; trackTag is first passed through getTrackTag.
     */
    suspend operator fun invoke(trackTag: String): Response<CrispEntity> = repo.getCrispInfo(getTrackTag(trackTag))
}
