/*
 * Turns the daily goal list and the app settings into the XP target of the chosen goal. It always
 * returns Response.Success, so neither input's failure reaches callers as an error.
 */
package valsalio.amooz.feature_student_data.repositpry

import valsalio.amooz.common_data.model.AppSettingsDto
import valsalio.amooz.common_data.model.DailyGoalDto
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful

// The app settings' daily_goal_xp holds the slug of the selected daily goal.
internal fun dailyGoalXpResponse(
    dailyGoalListState: DataState<Array<DailyGoalDto>>,
    appSettingsState: DataState<AppSettingsDto>,
): Response.Success<Int?> = if (
    dailyGoalListState.isSuccessful() && appSettingsState.isSuccessful()
) {
    // A failure in either input gives 0, while no slug match gives null. With duplicate slugs, the
    // first goal in array order wins.
    @Suppress("UNCHECKED_CAST")
    Response.Success(
        (dailyGoalListState as DataState.Success).data.toList()
            .firstOrNull { it.slug == (appSettingsState as DataState.Success).data.daily_goal_xp }
            ?.daily_goal_xp
    )
} else Response.Success(0)
