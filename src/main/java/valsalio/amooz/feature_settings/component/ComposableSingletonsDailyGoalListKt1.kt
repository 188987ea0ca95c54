/*
 * Holds a composable lambda that shows DailyGoalItem with three fixed daily goals of 10, 15 and 30
 * points, each with a localized title and the same localized description.
 */
package valsalio.amooz.feature_settings.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.feature_settings.model.dailyGoal.DailyGoalItemModel

internal object `ComposableSingletons$DailyGoalListKt` {
    /**
     * stringResource is composable, so the list is rebuilt from resources every time this lambda
     * composes. selectedItem 2 matches the 30-point entry's list index, and the empty action means
     * a click changes nothing.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        val dailyGoalList = arrayListOf<DailyGoalItemModel>(
            DailyGoalItemModel(
                title = stringResource(R.string.slow_and_steady),
                dailyGoalXp = "10",
                description = stringResource(R.string.points_per_day)
            ),
            DailyGoalItemModel(
                title = stringResource(R.string.balanced),
                dailyGoalXp = "15",
                description = stringResource(R.string.points_per_day)
            ),
            DailyGoalItemModel(
                title = stringResource(R.string.seriously),
                dailyGoalXp = "30",
                description = stringResource(R.string.points_per_day)
            )
        )
        DailyGoalItem(
            items = dailyGoalList,
            selectedItem = 2,
            action = { index1, clickedDailyGoal ->

            }
        )
    }
}
