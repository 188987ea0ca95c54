/*
 * Every field is nullable without defaults, so callers must pass each, even null.
 */
package valsalio.amooz.feature_competition.model

data class ParticipantModel(
    val id: Int?,
    val name: String?,
    val profilePic: String?,
    val ranking: Int?,
    val reaction: Any?,
    val score: Int?,
    val username: String?
)
