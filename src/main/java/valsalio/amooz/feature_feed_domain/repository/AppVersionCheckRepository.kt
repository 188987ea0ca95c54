/*
 * Declares one suspending call that returns the app version check wrapped in Response.
 */
package valsalio.amooz.feature_feed_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed_domain.model.feedSheet.AppVersionCheckEntity

interface AppVersionCheckRepository {
    suspend fun getAppVersionCheck(trackTag: String): Response<AppVersionCheckEntity>
}
