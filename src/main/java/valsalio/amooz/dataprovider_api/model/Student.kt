/*
 * Student record whose fields are all nullable, so any of them may be absent.
 */
package valsalio.amooz.dataprovider_api.model

data class Student(
    val id: Int?,
    val name: String?,
    val username: String?,
    val profile_pic: String?,
    val follows_viewer: Boolean?,
    val followed_by_viewer: Boolean?,
    val ranking: Int?,
    val score: Int?,
    val reaction: String?,
)
