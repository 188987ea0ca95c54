/*
 * Statuses sent through onRecordingStatusChanged during chat input voice gestures.
 */
package valsalio.amooz.feature_aichat.component

enum class RecordingStatus {
    none,
    recording,
    cancel,
    finished
}
