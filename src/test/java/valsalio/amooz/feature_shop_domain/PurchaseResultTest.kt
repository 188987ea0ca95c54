package valsalio.amooz.feature_shop_domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import valsalio.amooz.BuildConfig
import valsalio.amooz.PaymentImpl
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.AppTestRunner
import valsalio.amooz.feature_shop_domain.model.payment.PurchaseEntity
import valsalio.amooz.feature_shop_domain.usecase.OpenPaymentUseCase
import valsalio.amooz.main.presentation.MainActivity

/** The purchase result branches: PaymentImpl over the billing stand-in, as OpenPaymentUseCase reports them to the shop. */
@RunWith(AppTestRunner::class)
class PurchaseResultTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val config = AppBuildConfig(
        false, BuildConfig.APPLICATION_ID, "debug", "1.0", 1, "", "", true, false, "", false, false, "myket", "", "", "", "", false,
    )
    private val tracker = Proxy.newProxyInstance(EventTracker::class.java.classLoader, arrayOf(EventTracker::class.java)) { _, _, _ -> null } as EventTracker
    private val order = PurchaseEntity("pending", "ord-1", paymentLink = "http://127.0.0.1/pay/ord-1", marketPurchaseSku = "gem_1", marketDeveloperPayload = "ord-1")

    /** What the shop hears: "failed <link>", "canceled" or "paid <token> <sku>". */
    private fun buy(payment: PaymentImpl): List<String> {
        val heard = mutableListOf<String>()
        OpenPaymentUseCase(payment, config, tracker)(order, "7",
            onPurchaseFailed = { heard += "failed $it" },
            onPurchaseSucceed = { token, sku -> heard += "paid $token $sku" },
            onPurchaseCanceled = { heard += "canceled" })
        return heard
    }

    @Test fun withoutTheActivityThePurchaseFailsAndHandsOnThePaymentLink() {
        assertEquals(listOf("failed http://127.0.0.1/pay/ord-1"), buy(PaymentImpl(app)))
    }

    @Test fun theUnpaidBillingAnswerIsACancelAndNothingIsHeldOrConsumed() {
        val payment = PaymentImpl(app)
        Robolectric.buildActivity(MainActivity::class.java).create()
        assertEquals(listOf("canceled"), buy(payment))
        val heard = mutableListOf<String>()
        payment.getUnconsumedProducts { c -> c.onGetUnconsumedProducts { heard += "held ${it?.purchaseToken} ${it?.sku}" } }
        payment.consumePurchase { c -> c.onPurchaseCanceled { heard += "consume canceled" }; c.onConsumeSucceed { heard += "consumed" } }
        assertEquals(listOf("held null null", "consume canceled"), heard)
    }

    @Test fun aSubscriptionFailsWithoutReachingTheBilling() {
        val heard = mutableListOf<String>()
        PaymentImpl(app).subscribeProduct("ai_3", "", "") { c ->
            c.onPurchaseFailed { heard += "failed" }; c.onPurchaseCanceled { heard += "canceled" }
        }
        assertEquals(listOf("failed"), heard)
    }
}
