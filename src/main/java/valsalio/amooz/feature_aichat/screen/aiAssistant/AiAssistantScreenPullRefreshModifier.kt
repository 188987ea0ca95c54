/*
 * Adds pull-to-refresh gesture handling to the modifier it is applied to, using a PullRefreshState
 * fixed at construction. The result is the input modifier extended with pullRefresh, so the
 * modifiers already in the chain keep their order.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal class AiAssistantScreenPullRefreshModifier(@JvmField private val pullRefreshState: PullRefreshState) :
    Function3<Modifier, Composer, Int, Modifier> {
    override operator fun invoke(inputModifier: Modifier, composer: Composer, i: Int): Modifier {
        // The replace group opened here is closed just before the return, which keeps the group
        // balanced even though this method returns a value instead of drawing UI.
        composer.startReplaceGroup(-1613489877)
        if (isTraceInProgress()) {
            traceEventStart(
                -1613489877,
                i,
                -1,
                "valsalio.amooz.feature_aichat.screen.aiAssistant.AiAssistantScreen.<anonymous>.<anonymous> (AiAssistantScreen.kt:281)",
            )
        }
        val result = inputModifier.pullRefresh(pullRefreshState)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return result
    }
}
