/*
 * Draws the placeholder bubble shown while a question is being uploaded or recorded, followed by a
 * 16 dp gap. It passes no message to AiQuestionBubble. Instead it reads the uploading and
 * recording flags from the state captured at construction.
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
import valsalio.amooz.feature_aichat.component.RecordingStatus

internal class AiAssistantScreenUploadingItem(@JvmField private val `$state`: AiAssistantState) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
        // The skip rule matches the other list items: with the masked bits equal to 16 and a
        // skipping composer, nothing is redrawn.
        if (i and 17 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -968136036,
                    i,
                    -1,
                    "valsalio.amooz.feature_aichat.screen.aiAssistant.AiAssistantScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AiAssistantScreen.kt:299)",
                )
            }
            AiQuestionBubble(
                Modifier.fillMaxWidth(),
                null,
                `$state`.isUploading,
                if (`$state`.recordingStatus === RecordingStatus.recording && `$state`.isGoogleSpeech) true else false,
                0,
                composer,
                6,
                18,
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
