/*
 * Maps each upstream DataState to a Response of daily-goal XP entities and passes it to the
 * wrapped downstream collector, one output for each input.
 */
package valsalio.amooz.feature_student_data.repositpry

import valsalio.amooz.dataprovider_api.model.sync.SyncExperience
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.feature_student_data.mapper.toDailyGoalXpEntity
import valsalio.amooz.feature_student_domain.model.DailyGoalXpEntity

class GainedXpsSuccessMapCollector<T>(
    private val collector: FlowCollector<Response<List<DailyGoalXpEntity>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a DataState fails this cast.
        val response = (value as DataState<*>)
        val mappedValue = if (response.isSuccessful()) {
            // Null success data gives an empty list; the list cast is unchecked, so wrong element
            // types show up only during mapping.
            Response.Success(
                ((response as DataState.Success).data as List<SyncExperience>?)?.toDailyGoalXpEntity() ?: emptyList()
            )
        } else {
            (response as DataState.Error).exception.toResponseModelException()
        }
        collector.emit(mappedValue)
    }

}
