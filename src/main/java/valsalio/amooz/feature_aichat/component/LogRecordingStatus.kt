/*
 * Logs each recording status and clears the recording flag for any status other than recording.
 */
package valsalio.amooz.feature_aichat.component

import android.util.Log

fun logRecordingStatus(status: RecordingStatus, state: ChatInputTouchState) {
    Log.i("RecordingStatus", "ChatInput: status: ${status.name}")
    if (status != RecordingStatus.recording)
        state.isRecording = false
}
