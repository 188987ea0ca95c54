/*
 * Draws one incoming AI message as a full-width question bubble with a 16 dp gap below it, as the
 * content of a lazy list item. The message and the retry callback are fixed at construction. They
 * are passed unchanged into AiQuestionBubble on every composition that is not skipped.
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
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel

internal class AiAssistantScreenIncomingItem(
    @JvmField private val item: AiIncomingMessageModel,
    @JvmField private val retry: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
        // The body runs unless the flag bits masked by 17 equal 16 and the composer allows
        // skipping. For example, i = 16 with a skipping composer jumps to the group end, while i =
        // 17 gives 17, so the body always runs.
        if (i and 17 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -280121730,
                    i,
                    -1,
                    "valsalio.amooz.feature_aichat.screen.aiAssistant.AiAssistantScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AiAssistantScreen.kt:310)",
                )
            }
            AiQuestionBubble(Modifier.fillMaxWidth(), item, 0, retry, composer, 6, 4)
            Spacer(Modifier.height(16.dp), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
