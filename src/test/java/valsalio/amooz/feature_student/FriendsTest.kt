package valsalio.amooz.feature_student

import android.Manifest
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import kotlinx.collections.immutable.persistentListOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.feature_student.mapper.toInvitedFriendsEntity
import valsalio.amooz.feature_student.mapper.toInvitedFriendsModel
import valsalio.amooz.feature_student.model.InvitedFriendsModel
import valsalio.amooz.feature_student.model.StudentInvitedFriendsModel
import valsalio.amooz.main.presentation.AppUnderTest
import valsalio.amooz.main.presentation.SARA

// Job: from my profile, new friends (suggested friends, search, find contacts) and inviting friends (the referral
// link, shared; the friends invited, listed from their avatars); the followers/following lists (relations) of a profile.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FriendsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }

    @After
    fun stop() = app.stop()

    private fun tap(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        app.settle(4_000)
    }


    private fun openMyProfile(phone: String) {
        app.signIn(phone)
        app.launch()
        app.tap("Profile", 6_000)
    }

    @Test
    fun newFriendsAreSuggestedSearchedAndLookedForInContacts() {
        openMyProfile("09124000341")
        tap("New friend")
        assertTrue(app.texts().toString(), listOf("Sara", "Reza", "Mina").all { it in app.texts() })
        tap("Search")
        compose.onNode(hasSetTextAction()).performTextInput("Mi")
        app.settle(4_000)
        assertTrue(app.texts().toString(), "Mina" in app.texts() && "Reza" !in app.texts())
        app.back()
        tap("Find your contacts on Amooz")
        tap("Allow access to contacts")
        app.scenario!!.onActivity {
            assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(it).lastRequestedPermission.requestedPermissions.toList())
        }
    }

    @Test
    fun friendsAreInvitedWithTheStudentsLink() {
        openMyProfile("09124000342")
        tap("Invite friends")
        val link = app.texts().first { it.contains("/invite/") }
        assertTrue(app.texts().toString(), "You have not invited anyone yet." in app.texts())
        tap("Send invitation")
        app.scenario!!.onActivity {
            val chooser = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))
        }
    }

    @Test
    fun theReferralListOpensFromTheInvitedFriendsAvatars() {
        openMyProfile(SARA) // the seed has Mina and Kian join by Sara's invitation
        tap("Invite friends")
        app.settleUntil { "2" in app.texts() && "You have not invited anyone yet." !in app.texts() } // friends invited: 2
        // the avatars are the first tap target under "People you invited"
        val titleBottom = compose.onNodeWithText("People you invited").fetchSemanticsNode().boundsInRoot.bottom
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val avatars = nodes.filter { it.boundsInRoot.top >= titleBottom }.minBy { it.boundsInRoot.top }
        compose.onAllNodes(hasClickAction())[nodes.indexOf(avatars)].performSemanticsAction(SemanticsActions.OnClick)
        app.settleUntil { "Mina" in app.texts() && "Kian" in app.texts() }
        assertTrue(app.texts().toString(), listOf("People you invited", "Mina", "Kian").all { it in app.texts() })
    }

    @Test
    fun theFriendsInvitedKeepTheirForumNamesWhenTheNextPageIsMergedIn() {
        // the list shown goes back to entities to take the next page in, and comes back from them
        val mina = StudentInvitedFriendsModel(false, false, 103, false, "Mina", null, 40, "mina", "mina_forum", false)
        val kept = InvitedFriendsModel(students = persistentListOf(mina)).toInvitedFriendsEntity().toInvitedFriendsModel()
        assertEquals(listOf(mina), kept.students)
    }

    @Test
    fun relationsListTheFollowersAndFollowingTheServerHolds() {
        val phone = "09124000343"
        openMyProfile(phone)
        tap("Reza")
        app.tap("Follow")
        app.settleUntil { app.server.studentOf(phone)["following"] == listOf(102) }
        app.back()
        app.settleUntil("Invite friends") // my profile
        app.tap("Following") // whom I follow: Reza
        app.settleUntil { "Reza" in app.texts() && app.texts().any { it.startsWith("Friends of ") } }
        val me = app.texts().first { it.startsWith("Friends of ") }.removePrefix("Friends of ")
        app.tap("Reza", 6_000)
        app.tap("Followers") // Reza's: Sara, and now I
        app.settleUntil { "Friends of Reza" in app.texts() && "Sara" in app.texts() && me in app.texts() }
        assertTrue(app.texts().toString(), "Friends of Reza" in app.texts() && "Sara" in app.texts() && me in app.texts())
        app.tap("Following") // whom Reza follows: Sara
        app.settleUntil { "Sara" in app.texts() && me !in app.texts() }
        assertTrue(app.texts().toString(), "Sara" in app.texts() && me !in app.texts())
    }
}
