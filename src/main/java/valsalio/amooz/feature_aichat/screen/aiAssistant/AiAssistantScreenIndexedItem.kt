/*
 * Renders the entry at a given index of the state's historyAiQuestion.incomingMessage as a
 * full-width question bubble with a 16 dp gap below it, for an indexed lazy list. The index
 * arrives on each call, while the state and the retry callback are held from construction. Each
 * composition therefore reads the list as it is at render time.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_aichat.component.AiQuestionBubble

internal class AiAssistantScreenIndexedItem(
    @JvmField private val `$state`: AiAssistantState,
    @JvmField private val retry: () -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, intValue: Int, composer: Composer, i: Int) {
        var i = i
        // Record whether the item index changed since the last composition
        if (i and 48 == 0) {
            i = i or (if (composer.changed(intValue)) 32 else 16)
        }
        // Worked case: with i = 128 on entry and an unchanged index, i becomes 144 and matches the
        // mask, so a skipping composer jumps to the group end. With a changed index, bit 32 is set
        // instead of 16, the masked value drops to 128, and the bubble is redrawn.
        if (i and 145 != 144 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -680778798,
                    i,
                    -1,
                    "valsalio.amooz.feature_aichat.screen.aiAssistant.AiAssistantScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AiAssistantScreen.kt:324)",
                )
            }
            AiQuestionBubble(
                Modifier.fillMaxWidth(),
                `$state`.historyAiQuestion.incomingMessage.get(intValue),
                0,
                retry,
                composer,
                6,
                4,
            )
            Spacer(Modifier.height(16.dp), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
