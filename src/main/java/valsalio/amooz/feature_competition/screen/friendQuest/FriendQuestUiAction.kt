/*
 * The closed set of one-off navigation events the friend-quest screen can emit.
 */
package valsalio.amooz.feature_competition.screen.friendQuest

sealed class FriendQuestUiAction {
    object NavigateToHome: FriendQuestUiAction()
    object NavigateToReward: FriendQuestUiAction()
}
