/*
 * Nullable id, label, integer progress and arrival date string for a label.
 */
package valsalio.amooz.feature_home.model

data class ProgressLabelModel(
    val id: Int?,
    val label: String?,
    val progress: Int?,
    val arrivalDate: String?,
)
