package valsalio.amooz.feature_student

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest

// Job 4: my profile shows stats, achievements, badges and level; edit profile saves a new name and opens the photo
// picker; another student's profile opens from the suggestions and is followed.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    private fun openMyProfile(phone: String) {
        app.signIn(phone)
        app.launch()
        app.tap("Profile", 6_000)
    }

    @Test
    fun myProfileShowsStatsAchievementsBadgesAndLevel() {
        openMyProfile("09124000331")
        val texts = app.texts()
        assertTrue(texts.toString(), listOf("Learning statistics", "Streak", "My level", "Achievements", "Badges").all { it in texts })
        assertTrue(texts.toString(), "On fire" in texts && "A1" in texts)
    }

    @Test
    fun editProfileSavesNameAndOpensThePhotoPicker() {
        val phone = "09124000332"
        openMyProfile(phone)
        compose.onAllNodes(hasClickAction() and hasContentDescription("")).onFirst().performClick()
        app.settle(4_000)
        compose.onNodeWithText("Your name").performTextInput("Neda Rahimi")
        // The photo: the gallery picker opens. (Its crop step needs uCrop, whose only served build uses the old
        // support library, so the test stops at the picker.)
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        app.settle(1_000)
        app.scenario!!.onActivity { activity ->
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            assertEquals("image/*", pick.intent.type)
        }
        compose.onNodeWithText("Save").performClick()
        app.settle(6_000)
        assertEquals("Neda Rahimi", app.server.studentOf(phone)!!["name"])
    }

    @Test
    fun anotherStudentsProfileOpensAndIsFollowed() {
        val phone = "09124000333"
        openMyProfile(phone)
        compose.onNodeWithText("Reza").performSemanticsAction(SemanticsActions.OnClick) // below the fold
        app.settle(6_000)
        assertTrue(app.texts().toString(), "Reza's level" in app.texts())
        compose.onNodeWithText("Follow").performClick()
        app.settle(4_000)
        assertEquals(listOf(102), app.server.studentOf(phone)["following"])
    }
}
