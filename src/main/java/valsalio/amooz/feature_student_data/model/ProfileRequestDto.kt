package valsalio.amooz.feature_student_data.model

data class ProfileRequestDto(
    val email : String?,
    val name : String?,
    val phone : String?,
    val username : String?
)
