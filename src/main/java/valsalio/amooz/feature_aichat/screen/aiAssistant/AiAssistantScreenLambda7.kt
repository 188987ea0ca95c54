/*
 * Stores every argument of one aiAssistantScreenContent call so that the whole screen content can
 * be invoked again later with only a composer and an int. The state, the media controller, the
 * callbacks and the two changed ints are captured at construction. On invoke they are forwarded in
 * their stored order, with the composer and p2 appended last.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.runtime.Composer
import valsalio.amooz.feature_shared_domain.MediaController

/**
 * The fields are read-only and assigned only here, so each invoke repeats the exact call that was
 * captured.
 */
class AiAssistantScreenLambda7(
    @JvmField val `$state`: AiAssistantState,
    @JvmField val `$controller`: MediaController,
    @JvmField val `$onBack`: () -> Unit,
    @JvmField val `$onReport`: () -> Unit,
    @JvmField val `$toggleSilence`: () -> Unit,
    @JvmField val `$onPlayAudio`: (MediaController) -> Unit,
    @JvmField val `$onStopAudio`: (MediaController) -> Unit,
    @JvmField val `$onNavigateToQuestionDetail`: () -> Unit,
    @JvmField val `$onExitClick`: () -> Unit,
    @JvmField val `$onRetry`: () -> Unit,
    @JvmField val `$onRecordMicClick`: () -> Unit,
    @JvmField val `$onAudioChange`: (MediaController) -> Unit,
    @JvmField val `$onRefresh`: () -> Unit,
    @JvmField val `$onSendClick`: () -> Unit,
    @JvmField val `$onRecordSpeakerClick`: () -> Unit,
    @JvmField val `$onFeedbackClick`: () -> Unit,
    @JvmField val `$onNavigateToPreviousQuestionsFromAi`: () -> Unit,
    @JvmField val `$onPreviousMessageDataChange`: () -> Unit,
    @JvmField val `$$changed`: Int,
    @JvmField val `$$changed1`: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is passed through as is, after the two stored changed ints. This method never combines p2
     * with them.
     */
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        aiAssistantScreenContent(
            `$state`,
            `$controller`,
            `$onBack`,
            `$onReport`,
            `$toggleSilence`,
            `$onPlayAudio`,
            `$onStopAudio`,
            `$onNavigateToQuestionDetail`,
            `$onExitClick`,
            `$onRetry`,
            `$onRecordMicClick`,
            `$onAudioChange`,
            `$onRefresh`,
            `$onSendClick`,
            `$onRecordSpeakerClick`,
            `$onFeedbackClick`,
            `$onNavigateToPreviousQuestionsFromAi`,
            `$onPreviousMessageDataChange`,
            `$$changed`,
            `$$changed1`,
            p1,
            p2,
        )
    }
}
