package valsalio.amooz.feature_reward

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

// Job: a reward is claimed and the student's gems change (the league reward, from the result of a league that ended).
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClaimRewardTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    /** Robolectric's MediaPlayer plays every sound the screens give it for 600 ms, as a device would. */
    @Before fun audioPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600, 0) }

    @After fun stop() = app.stop()

    @Test fun leagueRewardIsClaimedAndGemsGrow() {
        val phone = "09120000321"
        // 100 XP this week puts the student at the top of the room, which every student signed in by earlier tests joins
        app.signInHavingStudiedToday(phone, 100)
        app.launch()
        app.settle(6_000)
        app.server.endLeagueWeek(phone)
        val before = app.server.gems(phone)
        // The room ended with the student promoted: the result screen leads to the league reward, which is claimed.
        compose.onNodeWithText("Competition").performClick(); app.settle(8_000)
        compose.onNodeWithText("Continue").performClick(); app.settle(8_000)
        val reward = app.texts()
        val gems = reward.firstNotNullOfOrNull { Regex("Bravo! (\\d+) gems you earned!").matchEntire(it) }?.groupValues?.get(1)?.toInt()
        assertTrue(reward.toString(), gems != null && gems > 0)
        assertEquals(before + gems!!, app.server.gems(phone))
    }
}
