/*
 * Describes one pending profile verification by its id, type and value, any of which may be
 * absent.
 */
package valsalio.amooz.feature_student.model

data class ProfilePendingVerificationsModel(
    val id: Int?,
    val type: String?,
    val value: String?,
)
