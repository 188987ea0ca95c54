/*
 * Contract for fetching a CrispEntity profile, wrapped in Response, for a given trackTag.
 */
package valsalio.amooz.feature_settings_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_settings_domain.model.CrispEntity

interface CrispRepository {
    suspend fun getCrispInfo(trackTag : String): Response<CrispEntity>
}
