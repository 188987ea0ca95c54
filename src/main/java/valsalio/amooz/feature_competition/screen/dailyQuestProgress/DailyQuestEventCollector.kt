/*
 * Routes each DailyQuestProgressEvent collected from a flow to its matching callback. Because each
 * callback runs inside emit, collection of the next event waits until that callback returns.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import kotlinx.coroutines.flow.FlowCollector

internal class DailyQuestEventCollector(
    private val onExit: () -> Unit,
    private val onContinueToReward: () -> Unit,
    private val onContinueToFriendQuest: () -> Unit,
) : FlowCollector<DailyQuestProgressEvent> {

    override suspend fun emit(value: DailyQuestProgressEvent) {
        when (value) {
            DailyQuestProgressEvent.ContinueToHome -> onExit()
            DailyQuestProgressEvent.ContinueToReward -> onContinueToReward()
            DailyQuestProgressEvent.ContinueToFriendQuest -> onContinueToFriendQuest()
        }
    }

}
