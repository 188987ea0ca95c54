/*
 * Models one pending profile verification, which Gson maps from the id, type and value keys.
 */
package valsalio.amooz.feature_student_data.model

import com.google.gson.annotations.SerializedName

data class ProfilePendingVerificationsDto(
    @SerializedName("id")
    val id : Int?,
    @SerializedName("type")
    val type : String?,
    @SerializedName("value")
    val value : String?
)
