/*
 * Collects a flow of friend-quest UI actions and runs the navigation callback that matches each
 * one.
 */
package valsalio.amooz.feature_competition.screen.friendQuest

import kotlinx.coroutines.flow.FlowCollector

internal class FriendQuestActionCollector(
    private val onExit: () -> Unit,
    private val onNavigateToReward: () -> Unit
) : FlowCollector<FriendQuestUiAction> {
    override suspend fun emit(value: FriendQuestUiAction) {
        when (value) {
            // Going home runs the exit callback.
            FriendQuestUiAction.NavigateToHome -> onExit()

            FriendQuestUiAction.NavigateToReward -> onNavigateToReward()
        }

    }

}
