/*
 * Runs a sync through the injected provider, tagged with getTrackTag(), and turns the outcome into
 * a Response: success on return, or the exception mapped by toResponseModelException().
 */
package valsalio.amooz.feature_student_data.repositpry

import valsalio.amooz.common_domain.extension.getTrackTag
import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_student_domain.repositpry.SyncRepository

@Singleton
class SyncRepositoryImpl @Inject constructor(
    private val api: SyncDataProvider
): SyncRepository{
    override suspend fun sync(rebase: Boolean): Response<Any?> {
        return try {
            api.sync(rebase, trackTag = getTrackTag())
            // Success carries the fixed string "sync", not anything the provider returned.
            Response.Success("sync")
        } catch (e: Exception){
            e.toResponseModelException()
        }
    }
}
