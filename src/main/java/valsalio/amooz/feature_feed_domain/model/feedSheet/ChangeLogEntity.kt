/*
 * Pairs one change-log text with its version name; both nullable.
 */
package valsalio.amooz.feature_feed_domain.model.feedSheet

data class ChangeLogEntity(
    val changeLog: String?,
    val versionName: String?,
)
