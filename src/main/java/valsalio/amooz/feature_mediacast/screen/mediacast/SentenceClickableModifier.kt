/*
 * Builds a click modifier during composition. It keeps one remembered MutableInteractionSource for
 * this call site and attaches combinedClickable with no indication. A plain click becomes an
 * onItemSelected call, but only in select mode. Long and double clicks, labels, role and enabled
 * are passed straight through. The inner remember group is nested inside an outer replace group,
 * and each start has a matching end.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel

// Combined-clickable modifier without indication; a click toggles the sentence's selection while select mode is on.
class SentenceClickableModifier(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val onLongClickLabel: String?,
    private val onLongClick: (() -> Unit)?,
    private val onDoubleClick: (() -> Unit)?,
    private val onSelectMode: Boolean,
    private val onItemSelected: (Int, Boolean) -> Unit,
    private val id: Int,
    private val it: SimpleSentenceModel
) : Function3<Modifier, Composer, Int, Modifier> {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The outer group must be closed before returning. Its key and the inner key must stay
        // fixed so slots line up across recompositions.
        composer.startReplaceGroup(-1764785068)
        if (isTraceInProgress()) {
            traceEventStart(-1764785068, changed, -1, "valsalio.amooz.common.extension.combinedClickableNoRipple.<anonymous> (ComposeExtensions.kt:79)")
        }
        composer.startReplaceGroup(-53385912)
        var remembered = composer.rememberedValue()
        // On the first composition the slot holds Composer.Empty, so a new source is created and
        // stored. Later compositions here read back that same instance.
        if (remembered === Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        // The cast holds because this group only ever stores a MutableInteractionSource.
        val source = remembered as MutableInteractionSource
        composer.endReplaceGroup()
        // With indication set to null, pressing shows no visual feedback, yet the shared source
        // still receives the interactions.
        val modifierCombinedClickable = modifier.combinedClickable(
            interactionSource = source,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onLongClickLabel = onLongClickLabel,
            onLongClick = onLongClick,
            onDoubleClick = onDoubleClick
        ) {
            // Outside select mode a plain click does nothing. The selected flag is read at click
            // time; for example, with selected = true, a click calls onItemSelected(id, false).
            if (onSelectMode) {
                onItemSelected(id, !this.it.selected)
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return modifierCombinedClickable
    }
}
