/*
 * Picks the profile callback from model.isMe: the viewer's own profile opens through
 * onOpenProfile, anyone else's through onOpenOtherProfile.
 */
package valsalio.amooz.feature_feed.component

import valsalio.amooz.feature_feed.model.LeaguePromotedModel

internal class PromoteCardProfileClick(
    private val model: LeaguePromotedModel,
    private val onOpenProfile: () -> Unit,
    private val onOpenOtherProfile: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (model.isMe) onOpenProfile() else onOpenOtherProfile()
    }
}
