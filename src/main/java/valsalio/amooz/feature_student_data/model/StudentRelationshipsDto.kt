/*
 * Gson data class for one student in a relationships response: identity, profile picture, follow
 * flags in both directions and total XP.
 */
package valsalio.amooz.feature_student_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except id is nullable; name alone is a var, so it can be replaced after parsing.
 */
data class StudentRelationshipsDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") var name: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("discourse_username") val discourse_username: String?,
    @SerializedName("profile_pic") val profile_pic: String?,
    @SerializedName("follows_viewer") val followsViewer: Boolean?,
    @SerializedName("followed_by_viewer") val followedByViewer: Boolean?,
    @SerializedName("total_xp") val totalXp: Int?
)
