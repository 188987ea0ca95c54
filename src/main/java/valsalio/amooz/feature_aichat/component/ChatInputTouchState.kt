/*
 * Turns raw touches on the chat input button into a small state machine for voice recording,
 * sending text and switching input modes. onTouchEvent handles press, move and release, and each
 * move calls processCancelingAndScale, which maps drag distance to a button scale and decides
 * whether to cancel or lock. The Compose state fields drive the UI. The private fields track one
 * gesture and are cleared on release, cancel or lock. Changes are reported through the constructor
 * callbacks.
 */
package valsalio.amooz.feature_aichat.component

import android.view.MotionEvent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import valsalio.amooz.common.util.function.distanceWith
import kotlin.math.max
import kotlin.math.min

open class ChatInputTouchState(
    val requestDisallowInterceptTouchEvent: RequestDisallowInterceptTouchEvent,
    val parentWidth:Int,
    val chatInputState: ChatInputState = ChatInputState.voice,
    val onRecordingStatusChanged:(RecordingStatus)->Unit,
    val onChatInputStateChanged:(ChatInputState)->Unit,
    val onSendText:()->Unit
) {
    /**
     * Starts at chatInputState. Only presses in the typing or input modes change it.
     */
    open var state by mutableStateOf(chatInputState)
    open var isRecording by mutableStateOf(false)
    open var isLocked by mutableStateOf(false)
    open var scale by mutableStateOf(1f)
    open var hintVisible by mutableStateOf(false)
    private var offset = Offset.Zero
    private var startOffset:Offset? = null
    /**
     * Null until the first move picks a direction. False means an upward drag toward lock, and
     * true means a leftward drag toward cancel.
     */
    private var isCancelling:Boolean? = null
    private var pressDownTime:Long = 0

    open fun onTouchEvent(motionEvent: MotionEvent):Boolean{
        when(motionEvent.action){
            MotionEvent.ACTION_DOWN ->{
                // Stops parent containers from taking over the gesture while a drag is in
                // progress.
                requestDisallowInterceptTouchEvent(true)
                pressDownTime = System.currentTimeMillis()
                hintVisible = false
                when (state) {
                    ChatInputState.voice -> {
                        // isRecording is still true here only after a locked recording, so the
                        // next press finishes it.
                        if (isRecording) {
                            isRecording = false
                            isLocked = false
                            onRecordingStatusChanged(RecordingStatus.finished)
                            return true
                        }
                        isRecording = true
                        startOffset = Offset(motionEvent.x,motionEvent.y)
                        onRecordingStatusChanged(RecordingStatus.recording)
                    }
                    ChatInputState.typing -> {
                        onSendText()
                        state = ChatInputState.input
                        onChatInputStateChanged(state)
                        return true
                    }
                    ChatInputState.input -> {
                        state = ChatInputState.voice
                        onChatInputStateChanged(state)
                        return true
                    }
                }
            }
            MotionEvent.ACTION_MOVE ->{
                // Moves are ignored unless a recording press set startOffset. A lock or cancel
                // clears it.
                startOffset ?: return true
                offset = Offset(motionEvent.x,motionEvent.y)
                // The upward check comes first, so a first move that goes both up and left picks
                // lock. Once a direction is set, a position below and right of the start switches
                // to cancel mode.
                if (offset.y < startOffset!!.y && isCancelling == null)
                    isCancelling = false
                else if (offset.x < startOffset!!.x && isCancelling == null)
                    isCancelling = true
                else if (offset.y > startOffset!!.y && isCancelling != null && offset.x > startOffset!!.x)
                    isCancelling = true

                processCancelingAndScale()
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL ->{
                val currentTime = System.currentTimeMillis()
                // a short tap without moving shows the hint instead of recording
                if (state == ChatInputState.voice && currentTime - pressDownTime < 1000 &&
                    startOffset != null)
                    if (startOffset!!.distanceWith(Offset(motionEvent.x,motionEvent.y)) < 100f ){
                        hintVisible = true
                        onRecordingStatusChanged(RecordingStatus.cancel)
                    }
                isCancelling = null
                startOffset = null
                scale = 1f
                // A locked recording keeps running after release and ends on the next press.
                if (!isLocked) {
                    // When the hint was shown, cancel was already reported, so finished is
                    // skipped.
                    if (state == ChatInputState.voice && !hintVisible && isRecording)
                        onRecordingStatusChanged(RecordingStatus.finished)
                    isRecording = false
                }
            }
            else ->{}
        }
        return true
    }

    open fun processCancelingAndScale(){
        startOffset ?: return
        when (isCancelling) {
            true -> {
                // The scale is clamped to 0.5..1. With parentWidth 1000 the divisor is 700, so a
                // 210 px left drag gives 0.7 and a 350 px left drag reaches 0.5 and cancels.
                scale = min(max(1 + ((offset.x - startOffset!!.x) / (parentWidth * 0.7f)), 0.5f), 1f)
                if (scale == 0.5f) {
                    isCancelling = null
                    startOffset = null
                    scale = 1f
                    isRecording = false
                    onRecordingStatusChanged(RecordingStatus.cancel)
                }
            }
            false -> {
                // An upward drag makes the y difference negative and grows the scale, clamped to
                // 1..1.5. With parentWidth 1000 the divisor is 400, so 200 px up reaches 1.5.
                scale = min(max(1 - ((offset.y - startOffset!!.y) / (parentWidth / 2.5f)), 1f), 1.5f)
                if (scale >= 1.5f) {
                    isLocked = true
                    isCancelling = null
                    // Clearing startOffset makes later moves return early. It also stops the
                    // release from treating the gesture as a tap.
                    startOffset = null
                    scale = 1f
                }
            }
            null -> {}
        }
    }

}
