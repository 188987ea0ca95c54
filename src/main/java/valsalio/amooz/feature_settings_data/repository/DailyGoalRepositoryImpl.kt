package valsalio.amooz.feature_settings_data.repository

import javax.inject.Inject
import valsalio.amooz.common_data.mapper.toDailyGoalEntity
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.DailyGoalDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.DailyGoalEntity
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider
import valsalio.amooz.feature_settings_domain.repository.DailyGoalRepository

class DailyGoalRepositoryImpl @Inject constructor(
    private val sett: SettingsDataProvider
) : DailyGoalRepository {
    override suspend fun getDailyGoalList(trackTag: String): Response<List<DailyGoalEntity>> {
        // An array class is passed because a Class object for List<DailyGoalDto> cannot carry its
        // element type.
        val state = sett.getDailyGoalsList(Array<DailyGoalDto>::class.java, getTrackTag(trackTag))
        return if (state.isSuccessful()) {
            // Unchecked cast; an empty array gives an empty success list, not an error.
            val data = (state as DataState.Success).data as Array<DailyGoalDto>
            Response.Success(data.toList().toDailyGoalEntity())
        } else {
            (state as DataState.Error).exception.toResponseModelException()
        }
    }
}
