/*
 * The closed set of continue events the daily quest progress screen can send. Each event is a
 * stateless singleton, so a when over them can be exhaustive.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.compose.runtime.Immutable

@Immutable
internal sealed class DailyQuestProgressEvent {

    object ContinueToFriendQuest : DailyQuestProgressEvent()
    object ContinueToReward : DailyQuestProgressEvent()
    object ContinueToHome : DailyQuestProgressEvent()


}
