/*
 * Exposes the daily quest list as a lazy list item. Invoking it draws DailyQuests with 16dp
 * padding on every side and passes the quests and their progress values through unchanged.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_competition.component.DailyQuests
import valsalio.amooz.feature_competition.model.DailyQuestModel

internal class DailyQuestItemContent(
    private val dailyQuests: ImmutableList<DailyQuestModel>,
    private val dailyQuestsProgress: ImmutableList<Float>,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        // The LazyItemScope receiver is not used, so the item lays out the same way wherever it
        // sits in the list.
        DailyQuests(
            modifier = Modifier.padding(16.dp),
            list = dailyQuests,
            lastProgressList = dailyQuestsProgress
        )
    }

}
