package valsalio.amooz.feature_shop

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ir.myket.billingclient.IabHelper
import ir.myket.billingclient.util.Purchase
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import valsalio.amooz.AppTestRunner
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.GiftNavType
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common.navigation.navType.toJson
import valsalio.amooz.main.presentation.AppUnderTest
import valsalio.amooz.main.presentation.NAVID
import valsalio.amooz.main.presentation.SARA

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppUnderTest(compose) }
    /** The market, paid by this test's own code (the billing stand-in itself answers unpaid). */
    private class PaidMarket(context: Context) : IabHelper(context, "") {
        override fun storeAnswer(sku: String, extraData: String) = Purchase(sku, "paid-$sku")
    }
    private val market by lazy { PaidMarket(app.app).apply { startSetup { } } }
    @After fun stop() {
        app.stop()
        market.consumeAsync(Purchase("gem_1", ""), { _, _ -> })   // the market forgets the test's purchase
    }

    @Test fun storeListsPricesAnUnpaidPurchaseStaysPendingAndAGiftOpens() {
        app.signIn(SARA)
        app.launch()
        app.settle(6_000)
        app.settleUntil("Profile")   // Home's bottom bar (slower on a loaded machine)
        compose.onNodeWithText("Profile").performClick(); app.settle()
        compose.onAllNodesWithTag("SIMPLE_HEADER_ACTION_SECOND").onFirst().performClick(); app.settle()
        compose.onNodeWithText("Store").performClick(); app.settleUntil("AI tutor")
        val store = app.texts()
        // bundles' containers, products, gem packs at their prices, the course at 290,000 less 20% in gems
        for (t in listOf("Courses", "Travel English", "232", "Extras", "Gems", "49,000", "199,000", "AI tutor"))
            assertTrue("$t in $store", t in store)
        assertTrue(store.toString(), store.any { it.startsWith("%20") })

        // a gem pack goes to the server's order and the billing stand-in, which answers unpaid: back to the store
        shadowOf(app.app).clearNextStartedActivities()
        compose.onNodeWithText("49,000").performClick()
        app.settleUntil { app.server.ordersFrom(SARA).isNotEmpty() && "49,000" in app.texts() }
        assertEquals(listOf("gem_1 pending"), app.server.ordersFrom(SARA))
        assertTrue(app.texts().toString(), "49,000" in app.texts() && "40" in app.texts())
        assertEquals(null, shadowOf(app.app).nextStartedActivity)   // no payment page: cancelled, not failed
        // the store takes that result and frees the pack: tapped again, it goes to a second order
        compose.onNodeWithText("49,000").performClick()
        app.settleUntil { app.server.ordersFrom(SARA).size == 2 && "49,000" in app.texts() }
        assertEquals(listOf("gem_1 pending", "gem_1 pending"), app.server.ordersFrom(SARA))

        // a gift opens from a friend's profile (found through the friend search): the gift card beside "Message"
        repeat(2) { app.back() }
        compose.onNodeWithText("New friend").performClick(); app.settle()
        compose.onNodeWithText("Search").performClick(); app.settle()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("reza"); app.settle(4_000)
        compose.onNode(hasClickAction() and hasText("Reza")).performSemanticsAction(SemanticsActions.OnClick); app.settle(4_000)
        val message = compose.onNode(hasClickAction() and hasText("Message")).fetchSemanticsNode().boundsInRoot
        val giftCard = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().first {
            it.boundsInRoot.center.y in message.top..message.bottom && SemanticsProperties.Text !in it.config
        }
        compose.onNode(SemanticsMatcher("gift card") { it.id == giftCard.id }).performSemanticsAction(SemanticsActions.OnClick)
        app.settle(4_000)
        val gift = app.texts()
        assertTrue(gift.toString(), "Choose a gift" in gift && "Step 1 of 2" in gift)
    }

    @Test fun aGiftPaidWithGemsAddedEndsOnItsLastStep() {
        app.signIn(SARA)
        app.launch()
        app.settleUntil("Profile")
        app.scenario!!.onActivity { it.appNavigationTools.navController().navigate(Screen.Gift.createRoute(GiftNavType(102, "Reza", "reza"))) }
        app.settleUntil("Choose a gift")
        // the purchase screen leaves its result to the gift sheet, which reads it when it resumes
        app.scenario!!.onActivity {
            it.appNavigationTools.navController().currentBackStackEntry!!.savedStateHandle["PAYMENT_RESULT"] =
                PaymentResultNavType(addedGemCount = 10, result = "success").toJson()
        }
        app.scenario!!.moveToState(Lifecycle.State.STARTED)
        app.scenario!!.moveToState(Lifecycle.State.RESUMED)
        app.settleUntil("Finished")
        assertTrue(app.texts().toString(), "Finished" in app.texts() && "Choose a gift" !in app.texts())
    }

    @Test fun aPurchasePaidButNotVerifiedIsCheckedWithTheServerAtTheNextStart() {
        app.signIn(NAVID)
        app.launch()
        app.settleUntil("Profile")
        compose.onNodeWithText("Profile").performClick(); app.settle()
        compose.onAllNodesWithTag("SIMPLE_HEADER_ACTION_SECOND").onFirst().performClick(); app.settle()
        compose.onNodeWithText("Store").performClick(); app.settleUntil("49,000")
        compose.onNodeWithText("49,000").performClick()
        app.settleUntil { "gem_1 pending" in app.server.ordersFrom(NAVID) }
        // the market takes the payment, but the app never hears of it: the purchase stays pending in the market
        market.launchPurchaseFlow(null, "gem_1", { _, _ -> }, "")
        val gems = app.server.gems(NAVID)
        app.scenario!!.close()
        app.launch()   // the next start checks the pending purchase's token with the server, which cannot verify it
        app.settleUntil { "gem_1 pending paid-gem_1" in app.server.ordersFrom(NAVID) }
        assertEquals(listOf("gem_1 pending paid-gem_1"), app.server.ordersFrom(NAVID))
        assertEquals(gems, app.server.gems(NAVID))   // unverified: no gems granted
    }
}
