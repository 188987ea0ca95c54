/*
 * Profile fields to send. It has no SerializedName, so JSON keys match the property names.
 */
package valsalio.amooz.feature_student_data.model

data class ProfileRequestDto(
    val email : String?,
    val fullname : String?,
    val phoneNumber : String?,
    val username : String?
)
