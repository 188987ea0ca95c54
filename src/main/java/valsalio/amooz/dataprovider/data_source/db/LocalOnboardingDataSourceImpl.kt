/*
 * Reads and writes onboarding records through OnboardingDao. getOnboarding converts the row that
 * getOne returns into a BaseTable, and setOnboarding serialises the model's data to JSON with Gson
 * before inserting it as an OnboardingTB.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import javax.inject.Inject
import valsalio.amooz.dataprovider.db.dao.OnboardingDao
import valsalio.amooz.dataprovider.db.tb.OnboardingTB
import valsalio.amooz.dataprovider.db.tb.toBaseTable
import valsalio.amooz.dataprovider_api.data_sourse.db.OnboardingLocalDataSource
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.tb.BaseTable

class LocalOnboardingDataSourceImpl @Inject constructor(
    private val onboardingDao: OnboardingDao
): OnboardingLocalDataSource{
    override suspend fun getOnboarding(): BaseTable? {
        // When getOne finds no row, the result is null and no conversion runs.
        return onboardingDao.getOne()?.toBaseTable()
    }

    override suspend fun setOnboarding(onboarding: BaseModel) {
        // Only the data payload becomes JSON, while id and checksum go into their own fields. The
        // insert is stamped with the current epoch milliseconds.
        val jsonData = Gson().toJson(onboarding.data)
        // The fourth constructor parameter keeps its default value
        onboardingDao.insert(
            OnboardingTB(
                onboarding.id,
                onboarding.checksum,
                0,
                data_val = jsonData,
                created_at = System.currentTimeMillis()
            )
        )
    }
}
