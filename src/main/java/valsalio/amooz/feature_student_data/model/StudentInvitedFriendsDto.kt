/*
 * Models one invited friend as Gson maps it, renaming each snake_case JSON key to a camelCase
 * property.
 */
package valsalio.amooz.feature_student_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle null for any of them.
 */
data class StudentInvitedFriendsDto(
    @SerializedName("followed_by_viewer")
    val followedByViewer : Boolean?,
    @SerializedName("follows_viewer")
    val followsViewer : Boolean?,
    @SerializedName("id")
    val id : Int?,
    @SerializedName("is_premium")
    val isPremium : Boolean?,
    @SerializedName("name")
    val name : String?,
    @SerializedName("profile_pic")
    val profilePic : String?,
    @SerializedName("total_xp")
    val totalXp : Int?,
    @SerializedName("username")
    val username : String?
)
