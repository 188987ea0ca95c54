/*
 * Declares storage for onboarding data, written as a BaseModel and read back as a nullable
 * BaseTable.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.tb.BaseTable

interface OnboardingLocalDataSource {
    suspend fun getOnboarding(): BaseTable?
    suspend fun setOnboarding(onboarding: BaseModel)
}
