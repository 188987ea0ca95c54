/*
 * Adds isPassed, which treats a null passed_times as 0, so null gives false and 1 gives true.
 */
@file:JvmName("SyncSessionKt")

package valsalio.amooz.dataprovider_api.model.sync

fun SyncSession.isPassed(): Boolean {
    return (this.passed_times ?: 0) > 0
}
