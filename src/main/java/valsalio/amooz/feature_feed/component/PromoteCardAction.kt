/*
 * Wraps a promote-card press as a no-argument function object, so a fixed model, reaction state,
 * text and two callbacks reach promotePressed together.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.runtime.MutableState
import valsalio.amooz.feature_feed.model.LeaguePromotedModel

internal class PromoteCardAction(
    private val model: LeaguePromotedModel,
    private val state: MutableState<LeagueReactionModelUi?>,
    private val text: String,
    private val onAction: () -> Unit,
    private val onValue: (LeagueReactionModelUi?) -> Unit
) : Function0<Unit> {
    override fun invoke() = promotePressed(model, state, text, onAction, onValue)
}
