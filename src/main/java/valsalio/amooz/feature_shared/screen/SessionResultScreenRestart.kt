/*
 * Wraps the arguments of sessionResultContent in a callable that takes a Composer and an Int, so
 * the content can be run again later with the same inputs.
 */
package valsalio.amooz.feature_shared.screen

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow

class SessionResultScreenRestart(
    private val state: SessionResultState,
    private val flow: SharedFlow<SessionResultUiAction>,
    private val onContinue: () -> Unit,
    private val onSessionResultAgain: () -> Unit,
    private val onXpSync: () -> Unit,
    private val onChallengeDismiss: () -> Unit,
    private val onNotificationContinue: () -> Unit,
    private val onNotificationDismiss: () -> Unit,
    private val onStateActionRegister: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * changed is fixed when the object is built, while force comes from each call; both reach
     * sessionResultContent together with the composer passed in.
     */
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        sessionResultContent(
            state = state,
            flow = flow,
            onContinue = onContinue,
            onSessionResultAgain = onSessionResultAgain,
            onXpSync = onXpSync,
            onChallengeDismiss = onChallengeDismiss,
            onNotificationContinue = onNotificationContinue,
            onNotificationDismiss = onNotificationDismiss,
            onStateActionRegister = onStateActionRegister,
            changed = changed,
            composer = composer,
            force = force,
        )
    }
}
