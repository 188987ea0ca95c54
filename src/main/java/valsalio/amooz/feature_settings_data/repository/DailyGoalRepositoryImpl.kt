/*
 * Reads the daily goal options and the user's chosen goal from SettingsDataProvider, and writes a
 * new choice back. Each read returns a DataState that is checked with isSuccessful. A success is
 * cast to the expected DTO; anything else becomes an error Response through
 * toResponseModelException. setDailyGoalXp reads the current settings first and writes back a
 * modified copy, so if that read fails nothing is written.
 */
package valsalio.amooz.feature_settings_data.repository

import javax.inject.Inject
import valsalio.amooz.common_data.mapper.toDailyGoalEntity
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.AppSettingsDto
import valsalio.amooz.common_data.model.DailyGoalDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.DailyGoalEntity
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider
import valsalio.amooz.feature_settings_domain.repository.DailyGoalRepository
import valsalio.amooz.feature_student_data.repositpry.dailyGoalXpResponse

class DailyGoalRepositoryImpl @Inject constructor(
    private val sett: SettingsDataProvider
) : DailyGoalRepository {
    override suspend fun getDailyGoalList(trackTag: String): Response<List<DailyGoalEntity>> {
        // The provider is given the array class so that it deserializes the goal list as
        // Array<DailyGoalDto>.
        val state = sett.getDailyGoalsList(Array<DailyGoalDto>::class.java, getTrackTag(trackTag))
        return if (state.isSuccessful()) {
            val data = (state as DataState.Success).data as Array<DailyGoalDto>
            // The array is turned into a list first because toDailyGoalEntity is called on a List
            // of DTOs.
            Response.Success(data.toList().toDailyGoalEntity())
        } else {
            (state as DataState.Error).exception.toResponseModelException()
        }
    }

    // The chosen goal's xp from the goal list, 0 when none matches or either read fails.
    override suspend fun getDailyGoalXp(): Int = dailyGoalXpResponse(
        sett.getDailyGoalsList(Array<DailyGoalDto>::class.java, getTrackTag()),
        sett.getSettings(AppSettingsDto::class.java, getTrackTag()),
    ).data ?: 0

    // Stores the given goal slug in the settings; the Boolean is the write's result.
    override suspend fun setDailyGoalXp(dailyGoalXp: String): Response<Boolean> {
        val state = sett.getSettings(AppSettingsDto::class.java, getTrackTag())
        return if (state.isSuccessful()) {
            // copy changes only daily_goal_xp, so every other stored setting is written back
            // unchanged.
            val settings = (state as DataState.Success).data.copy(daily_goal_xp = dailyGoalXp)
            Response.Success(sett.setSettings(settings, getTrackTag()))
        } else {
            (state as DataState.Error).exception.toResponseModelException()
        }
    }
}
