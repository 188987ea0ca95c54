/*
 * Holds one pending verification whose three fields may be null but have no defaults.
 */
package valsalio.amooz.feature_student_domain.model

data class ProfilePendingVerificationsEntity(
    val id: Int?,
    val type: String?,
    val value: String?
)
