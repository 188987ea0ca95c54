/*
 * Pairs one change-log text with its version name; either may be null.
 */
package valsalio.amooz.main.presentation.model

data class ChangeLogModel(
    val changeLog: String?,
    val versionName: String?,
)
