/*
 * Gson model of a student profile in which every field is nullable.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

/**
 * discourse_username keeps its snake_case name as the property; the two viewer booleans are
 * nullable, so a missing key reads as null, not false.
 */
data class StudentDataDto(
    @SerializedName("followed_by_viewer")
    val followedByViewer: Boolean?,
    @SerializedName("follows_viewer")
    val followsViewer: Boolean?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("discourse_username")
    val discourse_username: String?,
    @SerializedName("profile_pic")
    val profilePic: String?
)
