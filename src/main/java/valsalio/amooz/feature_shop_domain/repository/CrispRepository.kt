/*
 * Declares one suspend lookup that fetches a CrispEntity for a track tag, wrapped in a Response.
 */
package valsalio.amooz.feature_shop_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.model.CrispEntity

interface CrispRepository {
    suspend fun getCrispInfo(trackTag: String): Response<CrispEntity>
}
