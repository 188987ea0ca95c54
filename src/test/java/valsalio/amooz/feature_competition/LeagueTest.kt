package valsalio.amooz.feature_competition

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

// Job: the current league's leaderboard with the student's rank; the league result after a league ends.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeagueTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()

    @Test fun leaderboardShowsTheStudentsRankThenTheResultAfterTheLeagueEnds() {
        val me = (app.signIn("09120000311").profile_data.data as Map<*, *>)["username"] as String
        app.launch()
        app.tap("Competition", 6_000)
        app.tap("League", 4_000)
        // This week's bronze room by XP: Reza 80, Mina 45, then the new students with 0.
        val board = app.texts()
        assertTrue(board.toString(), "The top 10 move up to the next league" in board)
        assertTrue(board.toString(), board.indexOf("Reza") in 0 until board.indexOf("Mina") && board.indexOf("Mina") < board.indexOf(me))
        assertEquals("0 points", board[board.indexOf(me) - 1])
        val rank = board.subList(0, board.indexOf(me)).count { it.endsWith(" points") }

        app.server.endLeagueWeek("09120000311")
        compose.onNodeWithText("Profile").performClick(); app.settle(2_000)
        compose.onNodeWithText("Competition").performClick(); app.settle(8_000)
        // The ended board comes back closed: the result screen shows the student's place by rank zone (bronze: top 10 move up).
        val result = app.texts()
        val place = when {
            rank <= 3 -> listOf("First place!", "Second place!", "Third place!")[rank - 1]
            rank <= 10 -> "Welcome to the Silver league"
            else -> "You kept your league"
        }
        assertTrue("$rank $result", place in result)
    }
}
