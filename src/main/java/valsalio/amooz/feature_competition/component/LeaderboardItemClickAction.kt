/*
 * Click handler for a leaderboard row: it opens the user's own profile, or opens another profile
 * using the participant's id.
 */
package valsalio.amooz.feature_competition.component

import valsalio.amooz.feature_competition.model.ParticipantModel

private class LeaderboardItemClickAction(
    private val isMe: Boolean,
    private val onOpenProfile: () -> Unit,
    private val onOpenOtherProfile: (Int) -> Unit,
    private val item: ParticipantModel
): () -> Unit {
    override fun invoke() {
        if (isMe) {
            onOpenProfile.invoke()
        } else {
            // Does nothing when the participant has no id.
            item.id?.let { onOpenOtherProfile.invoke(it) }
        }
    }
}
