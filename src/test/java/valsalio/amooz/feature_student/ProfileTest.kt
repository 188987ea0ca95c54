package valsalio.amooz.feature_student

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.component.AchievementItem
import valsalio.amooz.feature_student.model.AchievementItemModel
import valsalio.amooz.main.presentation.AppUnderTest

// Job: my profile shows stats (today's points on the daily goal card), achievements, badges and level; edit profile saves a
// new name and a photo picked and cropped with uCrop; another student's profile opens from the suggestions and is followed.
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
        app.signInHavingStudiedToday("09124000331", 7) // 7 XP earned today on another device
        app.launch()
        app.tap("Profile", 6_000)
        // The goal card: today's 7 points of the 10 of the first goal listed, which the app's first sync gives a new student
        val goalCard = listOf("7", "Only 3 points to your daily goal!")
        app.settleUntil { goalCard.all { it in app.texts() } }
        val texts = app.texts()
        assertTrue(texts.toString(), listOf("Learning statistics", "Streak", "My level", "Achievements", "Badges").all { it in texts })
        assertTrue(texts.toString(), "On fire" in texts && "A1" in texts && goalCard.all { it in texts })
    }

    @Test
    fun editProfileSavesNameAndCroppedPhoto() {
        val phone = "09124000332"
        openMyProfile(phone)
        compose.onAllNodes(hasClickAction() and hasContentDescription("")).onFirst().performClick()
        app.settle(4_000)
        compose.onNodeWithText("Your name").performTextInput("Neda Rahimi")
        // The photo: the gallery hands back a picture, uCrop's crop screen gets it, and its result is uploaded on save.
        // (The crop screen itself is not run: uCrop 2.2.0 is built on the old support library.)
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        app.settle(1_000)
        val photo = File(app.app.cacheDir, "gallery/photo.png").apply { parentFile!!.mkdirs() }
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picked = FileProvider.getUriForFile(app.app, "valsalio.amooz.provider", photo)
        app.scenario!!.onActivity { activity ->
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            assertEquals("image/*", pick.intent.type)
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        }
        app.settle(1_000)
        app.scenario!!.onActivity { activity ->
            val crop = shadowOf(activity).nextStartedActivityForResult
            assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
            assertEquals(picked, crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
            val output = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
            photo.copyTo(File(output.path!!), overwrite = true) // as uCrop writes the cropped picture
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        }
        app.settle(1_000)
        compose.onNodeWithText("Save").performClick()
        app.settleUntil { app.server.studentOf(phone)!!["profile_pic"] != null && app.server.studentOf(phone)!!["name"] == "Neda Rahimi" }
        assertEquals("Neda Rahimi", app.server.studentOf(phone)!!["name"])
        val uploaded = URL(app.server.studentOf(phone)!!["profile_pic"] as String).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(64, uploaded.width)
    }

    @Test
    fun achievementShowsANewModelWhoseProgressIsUnchanged() {
        app.launch()
        val model = mutableStateOf(AchievementItemModel(1, "On fire", "Keep going", "current_streak", "", 7, 3, 2, "streak", listOf(9)))
        app.scenario!!.onActivity { it.setContent { MainTheme { AchievementItem(model.value) {} } } }
        app.settleUntil("Get reward")
        // The reward is claimed: the same 3 of 7 comes back with no reward left
        model.value = model.value.copy(rewardIds = null)
        app.settle(2_000)
        assertTrue(app.texts().toString(), "Get reward" !in app.texts() && "Keep going" in app.texts())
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
