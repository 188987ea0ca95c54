/*
 * Packages every argument of aiChatScreenContent into an object that can be called later as a
 * (Composer, Int) function. The constructor captures the screen state, the event flow, the media
 * controller, all callbacks, and the changed and changed1 values. invoke then passes them on
 * unchanged and in the same order, appending only the composer and flags it receives.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.feature_shared_domain.MediaController

internal class AichatScreenContentLambda(
    private val state: AiChatScreenState,
    private val flow: SharedFlow<AiChatScreenEvent>,
    private val controller: MediaController,
    private val onInput: (String) -> Unit,
    private val onSelect: (String) -> Unit,
    private val onStart: () -> Unit,
    private val onStop: () -> Unit,
    private val onBack: () -> Unit,
    private val onItemClick: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onFeedback: (String) -> Unit,
    private val onReport: () -> Unit,
    private val onToggleSilence: () -> Unit,
    private val onSortMenu: () -> Unit,
    private val onPlaybackSpeed: () -> Unit,
    private val onDismissMenu: () -> Unit,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Each call runs aiChatScreenContent again with the captured values, so only composer and
     * flags can differ between calls.
     */
    override fun invoke(
        composer: Composer,
        flags: Int
    ) = aiChatScreenContent(
        state,
        flow,
        controller,
        onInput,
        onSelect,
        onStart,
        onStop,
        onBack,
        onItemClick,
        onRetry,
        onFeedback,
        onReport,
        onToggleSilence,
        onSortMenu,
        onPlaybackSpeed,
        onDismissMenu,
        onNext,
        onPrevious,
        changed,
        changed1,
        composer,
        flags
    )}
