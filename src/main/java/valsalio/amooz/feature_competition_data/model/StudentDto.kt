package valsalio.amooz.feature_competition_data.model

/**
 * The student taking part in a friendly quest; names serve as JSON keys.
 */
data class StudentDto(
    val id: Int?,
    val name: String?,
    val username: String?,
    val profile_pic: String?,
)
