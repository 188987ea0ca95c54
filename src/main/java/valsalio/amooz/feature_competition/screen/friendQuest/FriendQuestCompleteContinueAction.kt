/*
 * Wraps a continue callback as a plain function value, so invoking it just runs that callback.
 */
package valsalio.amooz.feature_competition.screen.friendQuest

internal class FriendQuestCompleteContinueAction(
    private val onContinue: () -> Unit,
): () -> Unit {
    override fun invoke() {
        continueAction()
    }
    private fun continueAction() {
        onContinue()
    }
}
