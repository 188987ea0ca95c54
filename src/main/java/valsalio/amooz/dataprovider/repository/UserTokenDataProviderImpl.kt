/*
 * Reads the registered user from the local data source on every call. It returns that user's token
 * only when the user's server equals the build's BASE_URL. As a singleton, it keeps no state
 * beyond its injected dependencies.
 */
package valsalio.amooz.dataprovider.repository

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.dataprovider.AppBuildConfigDP
import valsalio.amooz.dataprovider_api.data_sourse.db.RegisterLocalDataSource
import valsalio.amooz.dataprovider_api.repository.UserTokenDataProvider
import valsalio.amooz.log.log

@Singleton
class UserTokenDataProviderImpl @Inject constructor(
    private val db: RegisterLocalDataSource,
    private val appBuildConfig: AppBuildConfigDP
):UserTokenDataProvider{
    override suspend fun getRegisteredUser(trackTag: String): String? {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return try {
            val user = db.getRegisteredUser()
            // only a user registered against the current server has a usable token
            if(user?.server==appBuildConfig.BASE_URL){
                user?.token
            }else null
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }
}
