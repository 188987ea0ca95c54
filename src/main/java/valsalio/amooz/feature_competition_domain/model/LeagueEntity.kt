/*
 * Holds league settings where every field defaults to null, so LeagueEntity() builds with no
 * arguments.
 */
package valsalio.amooz.feature_competition_domain.model

data class LeagueEntity(
    val maxRankToPromote: Int? = null,
    val minRankToDemote: Int? = null,
    val roomSize: Int? = null,
    val slug: String? = null,
    val thumbnail: String? = null,
    val title: String? = null,
)
