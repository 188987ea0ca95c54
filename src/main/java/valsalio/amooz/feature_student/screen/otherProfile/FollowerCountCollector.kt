/*
 * Writes a successful, non-null integer response into the dailyGoal field of the view model's
 * state; a failed response or null data changes nothing.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_domain.model.Response

class FollowerCountCollector (
    private val model: OtherProfileViewModel,
) : FlowCollector<Response<Int?>> {
    override suspend fun emit(response: Response<Int?>) {
        if (response.isSuccessful()) {
            (response as Response.Success<Int?>).data?.let { dailyGoal ->
                model._state.emit(model.state.value.copy(dailyGoal = dailyGoal))
            }
        }
    }

}
