/*
 * Holds one progress label, where every field, including progress, may be null.
 */
package valsalio.amooz.feature_home_domain.model

data class ProgressLabelEntity(
    val id : Int?,
    val label: String?,
    val progress : Int?,
    val arrivalDate : String?
)
