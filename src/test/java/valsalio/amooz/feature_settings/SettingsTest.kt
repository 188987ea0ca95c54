package valsalio.amooz.feature_settings

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import kotlinx.coroutines.runBlocking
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
import valsalio.amooz.dataprovider.data_source.db.LocalChallengeDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalCourseDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalDictionaryDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalSettingsDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalStudentDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalSyncDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteSettingsDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteSyncDataSourceImpl
import valsalio.amooz.dataprovider.di.DataLayerUnderTest
import valsalio.amooz.dataprovider.di.NetworkModule
import valsalio.amooz.dataprovider.repository.ResourceProviderImpl
import valsalio.amooz.dataprovider.repository.SettingsRepositoryImpl
import valsalio.amooz.dataprovider.repository.SyncRepositoryImpl
import valsalio.amooz.feature_settings_data.repository.DailyGoalRepositoryImpl
import valsalio.amooz.feature_settings_domain.usecase.GetDailyGoalXpUseCase
import valsalio.amooz.feature_settings_domain.usecase.SetDailyGoalXpUseCase
import valsalio.amooz.main.presentation.AppUnderTest

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }
    @After fun stop() = app.stop()

    private fun open(entry: String, vararg shown: String): List<String> {
        compose.onNodeWithText(entry).performScrollTo().performClick(); app.settle()
        val texts = app.texts()
        for (t in shown) assertTrue("$entry: $t in $texts", t in texts)
        return texts
    }


    @Test fun everySettingsScreenOpensFromProfile() {
        val phone = "09120000063"
        app.signIn(phone)
        app.launch()
        app.settle(6_000)
        app.settleUntil("Profile")   // Home's bottom bar (slower on a loaded machine)
        compose.onNodeWithText("Profile").performClick(); app.settle()
        compose.onAllNodesWithTag("SIMPLE_HEADER_ACTION_SECOND").onFirst().performClick(); app.settle()

        open("General", "Sound effects", "Exit warning"); app.back()
        // appearance: the theme mode picked in its dialog becomes the app's theme
        open("Appearance", "Color theme", "Same as device")
        compose.onNodeWithText("Same as device").performClick(); app.settle()
        compose.onNodeWithText("Dark").performClick(); app.settle()
        assertTrue(MainTheme.darkModeState)
        assertTrue(app.texts().toString(), "Dark" in app.texts()); app.back()
        open("Notifications and reminders", "Streak reminder", "Study reminders"); app.back()
        open("Lesson player", "English text size and font", "Line spacing", "Playback speed")
        open("Line spacing", "Low", "High"); app.back()
        open("English text size and font", "Font", "Calibri", "Font size"); app.back()
        app.back()
        open("Leitner box", "Text-to-speech settings", "Default accent"); app.back()
        // a new student is not safe for direct purchase: the store entry leads to the unsafe-purchase screen
        open("Get the app", "Purchase not verified", "Message support"); app.back()
        // Crisp: the support chat opens on its link with where it came from, and the route closes again
        shadowOf(app.app).clearNextStartedActivities()
        open("Contact support")
        var started: android.content.Intent? = null
        app.settleUntil(15_000) { shadowOf(app.app).nextStartedActivity.also { started = it } != null }
        val chat = started?.data.toString()
        assertTrue(chat, chat.startsWith("https://support.example/chat/") && "source=Settings" in chat)
        // report: the database log reaches the server
        open("Report", "Report a problem", "Send log")
        compose.onNodeWithText("Send log").performClick(); app.settle()
        compose.onNodeWithText("Yes, send").performClick(); app.settle(5_000)
        assertTrue(app.server.reportsFrom(phone).toString(), app.server.reportsFrom(phone).any { "db.log" in it })
        assertTrue(app.texts().toString(), "Log sent." in app.texts()); app.back()
        open("About us", "Version 1.0", "Message support"); app.back()
        open("Edit daily goal", "Set your daily goal", "Regular")
    }

    // the goal is kept in the settings by its slug, and its xp is read from the goal list
    @Test fun chosenDailyGoalIsKeptAndItsXpReadBack() = runBlocking {
        app.signIn("09120000064")
        val layer = DataLayerUnderTest(app.app, app.server.baseUrl())
        val local = layer.build(LocalSettingsDataSourceImpl::class.java)
        // the app's first sync after sign-in stores the goal list and the settings
        SyncRepositoryImpl(
            RemoteSyncDataSourceImpl(NetworkModule.provideSyncApi(layer.retrofit)), layer.build(LocalSyncDataSourceImpl::class.java),
            layer.build(LocalCourseDataSourceImpl::class.java, layer.appState), layer.appState, layer.date,
            layer.build(LocalStudentDataSourceImpl::class.java), local, layer.build(LocalChallengeDataSourceImpl::class.java),
            layer.build(LocalDictionaryDataSourceImpl::class.java),
        ).initialData("test")
        val settings = SettingsRepositoryImpl(
            RemoteSettingsDataSourceImpl(NetworkModule.provideSettingsApi(layer.retrofit)), local, ResourceProviderImpl(app.app)
        )
        settings.syncData(Any::class.java, true, "test")
        val goals = DailyGoalRepositoryImpl(settings)
        assertEquals(20, GetDailyGoalXpUseCase(goals)())   // a new student's goal is "regular"
        assertTrue(SetDailyGoalXpUseCase(goals)("serious").isSuccessful)
        assertEquals(30, GetDailyGoalXpUseCase(goals)())
        layer.db.close()
    }
}
