/*
 * Main and match phrases with their audio, all nullable; only disable is mutable.
 */
package valsalio.amooz.feature_shared.component.column_match.model

data class ColumnMatchModel(
    val mainPhrase: String?,
    val matchPhrase: String?,
    val mainAudio: String?,
    val matchAudio: String?,
    var disable: Boolean = false
)
