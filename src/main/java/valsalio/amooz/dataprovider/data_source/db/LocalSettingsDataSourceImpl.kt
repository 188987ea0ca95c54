/*
 * Keeps settings, daily goal and app-version-check data each as a single database row with id 1.
 * Each row stores its payload as a Gson JSON string in data_val, next to a version number. Readers
 * fetch that row through the matching DAO and map it to its API table model, either once or as a
 * Flow. Writers that take server responses put the response checksum into version, while
 * setSettings changes only the JSON of an existing settings row. getSettingsFullData then reads
 * the version and the parsed JSON back out together.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valsalio.amooz.dataprovider.db.dao.AppVersionCheckDao
import valsalio.amooz.dataprovider.db.dao.DailyGoalDao
import valsalio.amooz.dataprovider.db.dao.SettingsDao
import valsalio.amooz.dataprovider.db.tb.AppVersionCheckTB
import valsalio.amooz.dataprovider.db.tb.DailyGoalTB
import valsalio.amooz.dataprovider.db.tb.SettingsTB
import valsalio.amooz.dataprovider.db.tb.toAppVersionCheckTable
import valsalio.amooz.dataprovider.db.tb.toDailyGoalTable
import valsalio.amooz.dataprovider.db.tb.toSettingsTable
import valsalio.amooz.dataprovider_api.data_sourse.db.SettingsLocalDataSource
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.SettingsBaseRequest
import valsalio.amooz.dataprovider_api.model.SettingsData
import valsalio.amooz.dataprovider_api.model.SettingsRequest
import valsalio.amooz.dataprovider_api.model.tb.AppVersionCheckTable
import valsalio.amooz.dataprovider_api.model.tb.DailyGoalTable
import valsalio.amooz.dataprovider_api.model.tb.SettingsTable

class LocalSettingsDataSourceImpl
    @Inject
    constructor(
        private val dailyGoalDao: DailyGoalDao,
        private val settingsDao: SettingsDao,
        private val appVersionCheckDao: AppVersionCheckDao,
    ) : SettingsLocalDataSource {
        override suspend fun getDailyGoalList(): DailyGoalTable? {
            // Only row id 1 is ever read, and the result is null when no daily goal has been saved
            // yet.
            return dailyGoalDao.getOneById(1)?.toDailyGoalTable()
        }

        // A missing row is emitted as null.
        @Suppress("UNCHECKED_CAST")
        override fun getDailyGoalListFlow(): Flow<DailyGoalTable> {
            return dailyGoalDao.getOneByIdFlow(1).map {
                it?.toDailyGoalTable()
            } as Flow<DailyGoalTable>
        }

        override suspend fun getSettings(): SettingsTable? {
            return settingsDao.getOneById(1)?.toSettingsTable()
        }

        override suspend fun getAppVersionCheck(): AppVersionCheckTable? {
            return appVersionCheckDao.getOneById(1)?.toAppVersionCheckTable()
        }

        // A missing row is emitted as null.
        @Suppress("UNCHECKED_CAST")
        override fun getSettingsFlow(): Flow<SettingsTable> {
            return settingsDao.getOneByIdFlow(1).map {
                it?.toSettingsTable()
            } as Flow<SettingsTable>
        }

        // Takes any object and serializes it with Gson, so a null argument is stored as the JSON
        // text "null". The result is true whenever insert returns without throwing.
        override suspend fun setSettings(settings: Any?): Boolean {
            val stored = settingsDao.getOneById(1)
            // The existing row is copied, so its version and other columns stay as they were. A
            // checksum saved by setSettingsFromResponse is therefore kept while only the JSON
            // changes.
            if (stored != null) {
                val json = Gson().toJson(settings)
                settingsDao.insert(
                    stored.copy(
                        data_val = json,
                    ),
                )
            } else {
                val json = Gson().toJson(settings)
                // With no stored row, version starts at 0 and the id is fixed to 1 so that later
                // reads find the row.
                val newSettings =
                    SettingsTB(
                        id = 1,
                        version = 0L,
                        0L,
                        data_val = json,
                    )
                settingsDao.insert(newSettings)
            }
            return true
        }

        // Without a stored row both fields are null, the same as getEmptySettings. Otherwise
        // version is sent with the JSON parsed back into plain Gson structures (maps, lists,
        // strings, and numbers as Double), not into the original type.
        override suspend fun getSettingsFullData(): SettingsRequest {
            val settings = settingsDao.getOneById(1)
            return SettingsRequest(
                settings =
                    settings?.let {
                        SettingsBaseRequest(
                            it.version,
                        )
                    },
                updated_data =
                    settings?.let {
                        Gson().fromJson(it.data_val, Any::class.java)
                    },
            )
        }

        override suspend fun getEmptySettings(): SettingsRequest {
            return SettingsRequest(
                settings = null,
                updated_data = null,
            )
        }

        // Nothing is written when the response has no settings. Otherwise a new row with id 1 is
        // inserted: version becomes the checksum, and the unnamed third column is set to 0.
        override suspend fun setSettingsFromResponse(settingsData: SettingsData) {
            settingsData.settings?.let {
                val checksum = it.checksum
                val json = Gson().toJson(it.data)
                settingsDao.insert(
                    SettingsTB(
                        id = 1,
                        version = checksum,
                        0L,
                        data_val = json,
                    ),
                )
            }
        }

        // Follows the same pattern as settings: a null model leaves the table untouched, and
        // otherwise the checksum becomes version and data is stored as JSON under id 1.
        override suspend fun setDailyGoalFromResponse(dailyGoal: BaseModel?) {
            dailyGoal?.let {
                val checksum = it.checksum
                val json = Gson().toJson(it.data)
                dailyGoalDao.insert(
                    DailyGoalTB(
                        id = 1,
                        version = checksum,
                        0L,
                        data_val = json,
                    ),
                )
            }
        }

        // Although the parameter is named dailyGoal, the data goes to the app-version-check table,
        // with the same checksum-as-version rule at id 1.
        override suspend fun setAppVersionCheckFromResponse(dailyGoal: BaseModel?) {
            dailyGoal?.let {
                val checksum = it.checksum
                val json = Gson().toJson(it.data)
                appVersionCheckDao.insert(
                    AppVersionCheckTB(
                        id = 1,
                        version = checksum,
                        0L,
                        data_val = json,
                    ),
                )
            }
        }
    }
