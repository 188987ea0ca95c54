/*
 * Gson data class for one suggested student, with an optional reason string and follow flags in
 * both directions.
 */
package valsalio.amooz.feature_student_data.model

import com.google.gson.annotations.SerializedName

/**
 * The two follow flags are non-null and default to false when the object is built in code without
 * them.
 */
data class StudentSuggestionDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("profile_pic") val profile_pic: String?,
    @SerializedName("reason") val reason: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("discourse_username") val discourse_username: String?,
    @SerializedName("follows_viewer") val followsViewer: Boolean = false,
    @SerializedName("followed_by_viewer") val followedByViewer: Boolean = false
)
