/*
 * Sealed set of UI actions for the challenges screen, with a single case for navigating to the
 * friend quest.
 */
package valsalio.amooz.feature_competition.screen.challenges

sealed class ChallengesUiAction {
    object NavigateToFriendQuest : ChallengesUiAction()
}
