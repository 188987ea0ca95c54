/*
 * Click handler that is itself a no-argument function: invoking it runs the own-profile callback
 * when the model's isMe is true, otherwise the other-profile callback.
 */
package valsalio.amooz.feature_feed.component

import valsalio.amooz.feature_feed.model.CompletionOfAchievementModel

class OpenProfileClick(
    private val model: CompletionOfAchievementModel,
    private val onOpenProfile: () -> Unit,
    private val onOpenOtherProfile: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (model.isMe) {
            onOpenProfile.invoke()
        } else {
            onOpenOtherProfile.invoke()
        }
    }
}
