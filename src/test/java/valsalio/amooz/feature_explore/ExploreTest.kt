package valsalio.amooz.feature_explore

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.main.presentation.AppUnderTest
import valsalio.amooz.main.presentation.NAVID

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After fun stop() = app.stop()




    @Test fun exploreListsSearchCategoryAndPreviewStartTheCourse() {
        app.signIn(NAVID)
        app.launch()
        app.settle(6_000)
        app.tap("Explore", 4_000)
        app.settleUntil("Teachers")
        assertTrue(app.texts().toString(), listOf("Popular courses", "Everyday English", "Topics", "Teachers").all { it in app.texts() })

        app.tap("Beginner")
        assertTrue(app.texts().toString(), app.texts().indexOf("Everyday English") < app.texts().indexOf("Travel English"))
        compose.onNodeWithTag("SIMPLE_HEADER_ACTION_SECOND").performClick(); app.settle(1_000)
        app.tap("Hardest first")
        assertTrue(app.texts().toString(), app.texts().indexOf("Travel English") < app.texts().indexOf("Everyday English"))
        app.back()

        app.tap("Search courses and people")
        compose.onNode(hasSetTextAction()).performTextInput("airport"); app.settle()
        app.tap("Travel English")
        assertTrue(app.texts().toString(), "Airports, tickets and hotels." in app.texts())
        app.back()
        app.back()
        app.tap("Search courses and people")
        assertTrue(app.texts().toString(), "Recent searches" in app.texts() && "Travel English" in app.texts())
        app.back()

        app.tap("Everyday English")
        app.tap("Start learning", 5_000)
        assertTrue(app.texts().toString(), "Hello!" in app.texts())
        app.tap("Explore", 4_000)
        assertTrue(app.texts().toString(), app.texts().indexOf("Recently played") in 0 until app.texts().indexOf("Everyday English"))
    }
}
