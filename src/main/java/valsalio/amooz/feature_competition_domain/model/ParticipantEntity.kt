/*
 * Holds one participant's data; every field is nullable, and reaction has no fixed type.
 */
package valsalio.amooz.feature_competition_domain.model

data class ParticipantEntity(
    val id: Int?,
    val name: String?,
    val profilePic: String?,
    val ranking: Int?,
    val reaction: Any?,
    val score: Int?,
    val username: String?,
    val discourse_username: String?
)
