/*
 * Wraps the Myket in-app billing helper behind the ShopPayment interface as one app-wide instance.
 * At construction it registers for activity lifecycle events, then builds and sets up the helper
 * when MainActivity is created and disposes it when that activity is destroyed, retrying setup a
 * bounded number of times. A successful setup queries the inventory and keeps the first owned
 * purchase in unconsumedPurchase, which purchaseProduct also fills and consumePurchase clears.
 * Public operations report outcomes by building a new PaymentCallback, passing it to the caller's
 * lambda first and only then calling the outcome method on it.
 */
package valsalio.amooz

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import ir.myket.billingclient.IabHelper
import ir.myket.billingclient.util.IabResult
import ir.myket.billingclient.util.Inventory
import ir.myket.billingclient.util.Purchase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common_domain.payment.PaymentCallback
import valsalio.amooz.common_domain.payment.ShopPayment
import valsalio.amooz.common_domain.payment.UnconsumedProduct
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log
import valsalio.amooz.main.presentation.MainActivity

@Singleton
class PaymentImpl @Inject constructor(private val context: Application) : ShopPayment {

    /**
     * Set only while a MainActivity exists; purchaseProduct refuses to launch a flow without it.
     */
    private var mActivity: ComponentActivity? = null
    private val TAG = "MyKet Tag"
    /**
     * retryCount is only ever incremented, so with 3 it goes 1, 2, 3 and later calls to retrySetup
     * launch nothing, for the whole life of this singleton.
     */
    private val maxRetryCount = 3
    private var retryCount = 0
    /**
     * Written by the setup listener and read by the retry coroutine, which runs on
     * Dispatchers.Default.
     */
    private var isSetupComplete = false
    private var retryJob: Job? = null

    /**
     * Replaced with a new instance on each setup attempt.
     */
    private lateinit var _mHelper: IabHelper

    // Null until the helper has been created for the first time
    private val mHelper: IabHelper?
        get()  {
            // isInitialized lets callers test for a helper without an
            // UninitializedPropertyAccessException; a disposed helper is still returned.
            return if (::_mHelper.isInitialized) _mHelper else null
        }

    /**
     * The single purchase awaiting consumption; while it is set, queryInventoryAsync skips the
     * query.
     */
    private var unconsumedPurchase: Purchase? = null

    init {
        // Application-level callbacks see every activity, so the MainActivity checks below decide
        // which ones drive the billing connection.
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                toast("R.string.onActivityCreated $activity")
                if (activity is MainActivity) {
                    // Kept as a ComponentActivity so it can later be passed to launchPurchaseFlow.
                    mActivity = activity.getActivity()
                    startPaymentConnection()
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                toast("onActivityDestroyed $activity")
                if (activity is MainActivity) {
                    mActivity = null
                    // Disposes the helper but leaves _mHelper assigned, so mHelper returns the
                    // disposed instance until the next MainActivity creation builds a new one.
                    mHelper?.dispose()
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
        })
    }

    private fun startPaymentConnection() {
        try {
            // Reset before building the helper so the check at the end of this method reflects
            // this attempt only.
            isSetupComplete = false
            _mHelper =
                IabHelper(
                    context,
                    "MYKET_RSA_PUBLIC_KEY_PLACEHOLDER",
                )

            _mHelper.startSetup(object : IabHelper.OnIabSetupFinishedListener {
                override fun onIabSetupFinished(result: IabResult) {
                    if (result.isSuccess) {
                        isSetupComplete = true
                        // The inventory is queried only once setup has succeeded on the helper
                        // just built.
                        queryInventoryAsync()
                    } else {
                        this@PaymentImpl.log(
                            "Setup failed: $result",
                            sendReport = true,
                            TAG,
                            "IAB helper is not set up. Can't perform queryInventory operation",
                            LogType.Error
                        )
                    }
                }
            })
        } catch (e: IllegalStateException) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
        } catch (e: NullPointerException) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
        } catch (e: Exception) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
        }
        // If success has not been recorded by the time startSetup returns, a delayed retry is
        // scheduled; the retry rechecks the flag after its wait.
        if (!isSetupComplete) {
            retrySetup()
        }
    }

    private fun retrySetup() {
        // Cancel any existing job
        retryJob?.cancel()

        if (retryCount < maxRetryCount) {
            retryCount++
            retryJob = CoroutineScope(Dispatchers.Default).launch {
                delay(5000) // Wait for 5 seconds before retrying
                // If setup finished during the 5-second wait, the current helper is kept and no
                // new attempt starts.
                if (!isSetupComplete) {
                    // The previous helper is released before startPaymentConnection replaces
                    // _mHelper.
                    _mHelper.dispose()
                    startPaymentConnection()
                }
            }
        }
    }

    private fun queryInventoryAsync() {
        try {
            // A purchase already known is not overwritten by a fresh query.
            if (unconsumedPurchase == null) {
                    mHelper?.queryInventoryAsync { result, inv -> getAllPurchases(inv, result) }
            }
        } catch (e: IllegalStateException) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
        } catch (e: NullPointerException) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
        } catch (e: Exception) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
        }
    }

    private fun getAllPurchases(
        inv: Inventory?,
        result: IabResult,
    ) {
        try {
            // A failed query or missing helper leaves unconsumedPurchase unchanged.
            if (mHelper == null || !result.isSuccess) {
                return
            }

            // Only the first owned purchase is kept; if the inventory lists two, the second is not
            // recorded here.
            unconsumedPurchase = inv?.allPurchases?.firstOrNull()
        } catch (e: IllegalStateException) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
        } catch (e: NullPointerException) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
        } catch (e: Exception) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
        }
    }

    override fun purchaseProduct(
        productId: String,
        payload: String,
        dynamicPriceToken: String,
        callback: (PaymentCallback) -> Unit,
    ) {
        // Without a helper or a live MainActivity the caller gets purchaseFailed at once and no
        // flow is launched.
        if (mHelper == null || mActivity == null) {
            // The lambda receives the new PaymentCallback before purchaseFailed is called on it,
            // so it can act on the object before the outcome runs.
            PaymentCallback().run {
                callback(this)
                purchaseFailed(Exception(""))
            }
            return
        }

        try {
            mHelper?.launchPurchaseFlow(
                mActivity!!,
                productId,
                { result, purchase ->
                    if (mHelper == null) {
                        PaymentCallback().run {
                            callback(this)
                            purchaseCanceled()
                        }
                        return@launchPurchaseFlow
                    }
                    // A failed result is reported as purchaseCanceled rather than purchaseFailed.
                    if (result.isFailure) {
                        PaymentCallback().run {
                            callback(this)
                            purchaseCanceled()
                        }
                        return@launchPurchaseFlow
                    }
                    // A purchase whose sku differs from the requested productId is treated as
                    // canceled and is not stored.
                    if (purchase.sku != productId) {
                        PaymentCallback().run {
                            callback(this)
                            purchaseCanceled()
                        }
                        return@launchPurchaseFlow
                    } else {
                        // Storing it lets getUnconsumedProducts and consumePurchase use it without
                        // another inventory query.
                        unconsumedPurchase = purchase
                    }
                    PaymentCallback().run {
                        callback(this)
                        // The empty-string fallback applies only if the stored purchase has no
                        // token.
                        purchaseSucceed(unconsumedPurchase?.token ?: "")
                    }
                },
                payload,
            )
        } catch (e: IllegalStateException) {
            // Exceptions thrown while launching the flow are logged and reported as
            // purchaseFailed.
            log(e, sendReport = true, TAG, e.message, LogType.Error)
            PaymentCallback().run {
                callback(this)
                purchaseFailed(Exception(""))
            }
        } catch (e: Exception) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
            PaymentCallback().run {
                callback(this)
                purchaseFailed(Exception(""))
            }
        }
    }

    /**
     * Reports whatever purchase is stored; with none, the UnconsumedProduct carries a null token
     * and sku.
     */
    override fun getUnconsumedProducts(callback: (PaymentCallback) -> Unit) {
        PaymentCallback().run {
            callback(this)
            unconsumedProducts(
                UnconsumedProduct(
                    unconsumedPurchase?.token,
                    unconsumedPurchase?.sku,
                )
            )
        }
    }

    override fun subscribeProduct(
        productId: String,
        payload: String,
        dynamicPriceToken: String,
        callback: (PaymentCallback) -> Unit,
    ) {
        // Always answers purchaseFailed without contacting the helper.
        PaymentCallback().run {
            callback(this)
            purchaseFailed(Exception(""))
        }
    }

    override fun consumePurchase(callback: (PaymentCallback) -> Unit) {

        try {
            // With nothing stored there is nothing to consume, so the caller gets purchaseCanceled
            // at once.
            if (unconsumedPurchase != null) {
                val listener =
                    IabHelper.OnConsumeFinishedListener { purchase, result ->
                        if (result.isSuccess) {
                            // Cleared only on success, so after a failed consume the purchase
                            // stays available for another consumePurchase call.
                            unconsumedPurchase = null
                            PaymentCallback().run {
                                callback(this)
                                consumeSucceed()
                            }
                        } else {
                            PaymentCallback().run {
                                callback(this)
                                purchaseCanceled()
                            }
                        }
                    }
                mHelper?.consumeAsync(unconsumedPurchase, listener)
            } else {
                PaymentCallback().run {
                    callback(this)
                    purchaseCanceled()
                }
                return
            }
        } catch (e: IllegalStateException) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
        } catch (e: Exception) {
            log(e, sendReport = true, TAG, e.message, LogType.Error)
            PaymentCallback().run {
                callback(this)
                purchaseCanceled()
            }
        }
    }

    private fun toast(
        text: String,
    ) {
        // Only logs the text under TAG.
        log(text, tag = TAG)
    }
}
