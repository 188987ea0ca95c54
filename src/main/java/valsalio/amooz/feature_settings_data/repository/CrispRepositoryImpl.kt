/*
 * Loads the registered user from UserProfileDataProvider and turns the result into a Response. A
 * successful DataState is mapped to CrispEntity, and any other state is treated as an error and
 * converted by toResponseModelException.
 */
package valsalio.amooz.feature_settings_data.repository

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider
import valsalio.amooz.feature_settings_data.mapper.toCrispEntity
import valsalio.amooz.feature_settings_data.model.CrispDto
import valsalio.amooz.feature_settings_domain.model.CrispEntity
import valsalio.amooz.feature_settings_domain.repository.CrispRepository

/**
 * With singleton scope, every class that injects CrispRepository shares this one instance.
 */
@Singleton
class CrispRepositoryImpl @Inject constructor(
    private val apiUser: UserProfileDataProvider,
) : CrispRepository {
    override suspend fun getCrispInfo(trackTag: String): Response<CrispEntity> {
        val state = apiUser.getRegisteredUser(
            CrispDto::class.java,
            getTrackTag(trackTag)
        )
        return if (state.isSuccessful()) {
            // The data is cast to CrispDto because getRegisteredUser was given
            // CrispDto::class.java as the target type.
            val crispDto = (state as DataState.Success).data as CrispDto
            Response.Success(crispDto.toCrispEntity())
        } else {
            (state as DataState.Error).exception.toResponseModelException()
        }
    }
}
