/*
 * Collects daily XP responses into the profile screen's state. A successful response with a
 * non-null list goes through the view model's analyzeXpUseCase, and the resulting seven-day chart
 * points and total score replace myLast7days and myTotalScore. An error response or null data
 * leaves the state as it is.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.model.ChartDataModel
import valsalio.amooz.feature_student_domain.model.DailyGoalXpEntity

class DailyGoalXpCollector(
    private val model: OtherProfileViewModel,
) : FlowCollector<Response<List<DailyGoalXpEntity>?>> {
    override suspend fun emit(response: Response<List<DailyGoalXpEntity>?>) {
        if (response.isSuccessful()) {
            (response as Response.Success<List<DailyGoalXpEntity>?>).data?.let { xp ->
                model.analyzeXpUseCase.invoke(xp).let { result ->
                    model._state.emit(
                        model.state.value.copy(
                            myLast7days = result.last7daysXp.mapToImmutable {
                                // Each pair from last7daysXp takes its day-of-week label from the
                                // second element and its XP from the first.
                                ChartDataModel(it.second.dayOfWeek, it.first.gained_xp)
                            },
                            myTotalScore = result.totalScore
                        )
                    )
                }
            }
        }
    }

}
