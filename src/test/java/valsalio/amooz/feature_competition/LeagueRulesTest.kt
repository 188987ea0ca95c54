package valsalio.amooz.feature_competition

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.feature_competition_domain.model.LeaderboardEntity
import valsalio.amooz.feature_competition_domain.model.LeaderboardStateEntity
import valsalio.amooz.feature_competition_domain.model.LeagueFullEntity
import valsalio.amooz.feature_competition_domain.model.LeagueWithLeaderboardsEntity
import valsalio.amooz.feature_competition_domain.model.LevelInLeagueEntity
import valsalio.amooz.feature_competition_domain.model.MotionStateEntity
import valsalio.amooz.feature_competition_domain.model.ParticipantEntity
import valsalio.amooz.feature_competition_domain.usecase.AnalyseLeaderBoardUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetMyStatusInLeagueUseCase

// Rules the league screens rest on: which board is current and which ended, and the student's place by rank zone.
class LeagueRulesTest {
    private fun board(id: Int, state: LeaderboardStateEntity, motion: MotionStateEntity? = null, myRank: Int = 1) =
        LeaderboardEntity(id, state, "bronze", null, null, "2099-01-01T00:00:00Z", motion,
            listOf(ParticipantEntity(7, "Me", null, myRank, null, 0, "me", null)))

    private fun ended(motion: MotionStateEntity, myRank: Int) =
        LeagueFullEntity(7, emptyList(), null, board(1, LeaderboardStateEntity.CLOSED, motion, myRank), null to TimeUnit.None)

    @Test fun theNewestOpenBoardIsCurrentAndTheNewestClosedOneIsTheResult() {
        // A stand-in clock for the remaining time only: the rule under test is the choice of boards.
        val util = Proxy.newProxyInstance(UtilProvider::class.java.classLoader, arrayOf(UtilProvider::class.java)) { _, m, _ ->
            if (m.name == "getRemainingTime") 3L to TimeUnit.Day else null
        } as UtilProvider
        val boards = listOf(
            board(10, LeaderboardStateEntity.CLOSED), board(21, LeaderboardStateEntity.OPEN),
            board(12, LeaderboardStateEntity.CLOSED), board(20, LeaderboardStateEntity.OPEN),
        )
        val full = AnalyseLeaderBoardUseCase(util)(LeagueWithLeaderboardsEntity(7, emptyList(), boards), "test")
        assertEquals(21, full.current?.id)
        assertEquals(12, full.previous?.id)
        assertEquals(3L to TimeUnit.Day, full.remainingTime)

        val none = AnalyseLeaderBoardUseCase(util)(LeagueWithLeaderboardsEntity(7, emptyList(), boards.filter { it.id == 21 }), "test")
        assertNull(none.previous)
    }

    @Test fun rankZonesGiveTheLevelInTheLeague() {
        val status = GetMyStatusInLeagueUseCase()
        assertEquals(LevelInLeagueEntity.TopWinner, status(ended(MotionStateEntity.PROMOTED, 3), true).first)
        assertEquals(LevelInLeagueEntity.SecondTopWinner, status(ended(MotionStateEntity.PROMOTED, 4), true).first)
        assertEquals(LevelInLeagueEntity.TopWinner, status(ended(MotionStateEntity.REMAINED, 2), true).first)
        assertEquals(LevelInLeagueEntity.KeepLeague, status(ended(MotionStateEntity.REMAINED, 12), true).first)
        assertEquals(LevelInLeagueEntity.Relegation, status(ended(MotionStateEntity.DEMOTED, 28), true).first)
        // In the first league there is nowhere lower to go, so a demotion keeps the league.
        assertEquals(LevelInLeagueEntity.KeepLeague, status(ended(MotionStateEntity.DEMOTED, 28), false).first)
        assertEquals(28, status(ended(MotionStateEntity.DEMOTED, 28), false).second?.ranking)
        assertEquals(null to null, status(LeagueFullEntity(7, null, null, null, null to TimeUnit.None), true))
    }
}
