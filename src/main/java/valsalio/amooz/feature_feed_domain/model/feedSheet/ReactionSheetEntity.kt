/*
 * Holds reaction sheet data; every field defaults to null except studentModels, which defaults to
 * an empty list, so it builds with no arguments.
 */
package valsalio.amooz.feature_feed_domain.model.feedSheet

data class ReactionSheetEntity(
    val studentModels : List<StudentReactionEntity>? = emptyList(),
    val summary : String? = null,
    val activityId : Int? = null,
    val type : String? = null,
    val congratulationType: CongratulationTypeEntity?= null,
    val higherLeagueTitle : String?= null,
    val currentLeagueTitle : String?= null,
    val finalStanding : Int?= null,
    val totalReactions : Int?= null,
)
