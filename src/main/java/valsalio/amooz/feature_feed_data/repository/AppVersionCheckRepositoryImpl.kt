/*
 * Fetches the app version check from the settings data provider and turns its DataState into a
 * domain Response: success data becomes an entity, and errors become a response exception.
 */
package valsalio.amooz.feature_feed_data.repository

import javax.inject.Inject
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider
import valsalio.amooz.feature_feed_data.mapper.toAppVersionCheckEntity
import valsalio.amooz.feature_feed_data.model.AppVersionCheckDto
import valsalio.amooz.feature_feed_domain.model.feedSheet.AppVersionCheckEntity
import valsalio.amooz.feature_feed_domain.repository.AppVersionCheckRepository

class AppVersionCheckRepositoryImpl @Inject constructor(private val settingsDataProvider: SettingsDataProvider): AppVersionCheckRepository {
 override suspend fun getAppVersionCheck(trackTag: String): Response<AppVersionCheckEntity> {
     // The DTO class is passed so the provider can deserialize into it, and the track tag goes
     // through getTrackTag first.
     val state = settingsDataProvider.getAppVersionCheck(AppVersionCheckDto::class.java,getTrackTag(trackTag))

     // The casts require that isSuccessful hold only for DataState.Success and every other state
     // be DataState.Error; any other state throws ClassCastException.
     return if (state.isSuccessful()) Response.Success(((state as DataState.Success).data as AppVersionCheckDto).toAppVersionCheckEntity())
     else (state as DataState.Error).exception.toResponseModelException()
 }
}
