/*
 * Loads the registered user's profile through UserProfileDataProvider, has it decoded as CrispDto,
 * and turns the result into a Response: a success carries the CrispEntity built by toCrispEntity,
 * and a failure carries the provider's exception mapped by toResponseModelException.
 */
package valsalio.amooz.feature_shop_data.repository

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider
import valsalio.amooz.feature_shop_data.mapper.toCrispEntity
import valsalio.amooz.feature_shop_data.model.CrispDto
import valsalio.amooz.feature_shop_domain.model.CrispEntity
import valsalio.amooz.feature_shop_domain.repository.CrispRepository

/**
 * Keeps no state beyond the injected provider, so one shared instance can serve every caller.
 */
@Singleton
class CrispRepositoryImpl @Inject constructor(
    private val apiUser: UserProfileDataProvider,
) : CrispRepository {
    override suspend fun getCrispInfo(trackTag: String): Response<CrispEntity> {
        val response = apiUser.getRegisteredUser(
            classOfT = CrispDto::class.java,
            trackTag = this.getTrackTag(trackTag)
        )
        // The casts below assume the state is either DataState.Success or DataState.Error.
        return if (response.isSuccessful()) {
            Response.Success(
                data = (response as DataState.Success).data.toCrispEntity(),
            )
        } else {
            (response as DataState.Error).exception.toResponseModelException()
        }
    }
}
