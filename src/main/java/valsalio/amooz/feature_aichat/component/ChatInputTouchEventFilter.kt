/*
 * Adapts the shared touch state into a MotionEvent callback that returns its onTouchEvent result
 * as the handled flag.
 */
package valsalio.amooz.feature_aichat.component

import android.view.MotionEvent

internal class ChatInputTouchEventFilter(
    private val state: ChatInputTouchState,
) : Function1<MotionEvent, Boolean> {
    override fun invoke(event: MotionEvent): Boolean {
        return state.onTouchEvent(event)
    }
}
