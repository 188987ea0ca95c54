/*
 * Holds a league's rank limits, room size, slug, thumbnail and title; every property defaults to
 * null, so partial data still constructs.
 */
package valsalio.amooz.feature_competition.model

data class LeagueModel(
    val maxRankToPromote: Int? = null,
    val minRankToDemote: Int? = null,
    val roomSize: Int? = null,
    val slug: String? = null,
    val thumbnail: String? = null,
    val title: String? = null
)
