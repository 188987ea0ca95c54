/*
 * Maps the user's own league standing, a pair of level and participant entry, into UI types. Each
 * side stays null when its source side is null.
 */
package valsalio.amooz.feature_competition.mapper

import valsalio.amooz.feature_competition.model.ParticipantModel
import valsalio.amooz.feature_competition.screen.result_league.LevelInLeague
import valsalio.amooz.feature_competition_domain.model.LevelInLeagueEntity
import valsalio.amooz.feature_competition_domain.model.ParticipantEntity

fun Pair<LevelInLeagueEntity?, ParticipantEntity?>.toMyStatusInLeagueModel():
    Pair<LevelInLeague?, ParticipantModel?> {
    return Pair(
        this.first?.toLevelInLeague(),
        this.second?.toParticipantModel()
    )
}

/**
 * The when has no else branch, so every level constant must be matched here before the code
 * compiles.
 */
fun LevelInLeagueEntity.toLevelInLeague() =
    when (this) {
        LevelInLeagueEntity.Relegation -> LevelInLeague.Relegation
        LevelInLeagueEntity.KeepLeague -> LevelInLeague.KeepLeague
        LevelInLeagueEntity.SecondTopWinner -> LevelInLeague.SecondTopWinner
        LevelInLeagueEntity.TopWinner -> LevelInLeague.TopWinner
    }
