/*
 * Pass or not-pass state of a sync session, deprecated in favour of passed_times.
 */
package valsalio.amooz.dataprovider_api.model.sync

@Deprecated("use passed_times")
enum class SyncSessionState {
    passed,
    not_passed,
}
