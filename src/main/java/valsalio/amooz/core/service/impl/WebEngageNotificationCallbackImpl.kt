/*
 * Decides how each incoming WebEngage push is shown or handled, and sets up the SDK so that its
 * render, re-render and push-event callbacks all reach this one object. Rendering and re-rendering
 * share one path that reads string flags from the push's custom data and picks exactly one branch:
 * draw a big-picture-style notification, store an app-state entry, or fetch the user's
 * notifications. App-state writes run in coroutines on the injected scope, so render calls return
 * before those writes finish. Clicks are handled here only for link calls-to-action that match a
 * fixed deep-link prefix.
 */
package valsalio.amooz.core.service.impl

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC
import androidx.core.app.NotificationManagerCompat

import com.webengage.sdk.android.PendingIntentFactory
import com.webengage.sdk.android.PushChannelConfiguration
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import com.webengage.sdk.android.actions.render.CallToAction
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.CustomPushRender
import com.webengage.sdk.android.callbacks.CustomPushRerender
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import com.webengage.sdk.android.utils.WebEngageConstant
import com.webengage.sdk.android.utils.htmlspanner.WEHtmlParserInterface

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import valsalio.amooz.BuildConfig
import valsalio.amooz.R
import valsalio.amooz.common.model.InAppNotificationModel
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.core.service.NotificationHelper
import valsalio.amooz.core.service.NotificationPriority
import valsalio.amooz.core.service.api.UserNotificationHandler

class WebEngageNotificationCallbackImpl @Inject constructor(
    private val application: Application,
    private val notificationHelper: NotificationHelper,
    private val userNotificationHandler: UserNotificationHandler,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val utilProvider: UtilProvider,
    private val scope: CoroutineScope
) : CustomPushRerender, CustomPushRender, PushNotificationCallbacks {

    /**
     * Builds the default push channel and the SDK config, then registers this object for custom
     * render, re-render and push callbacks; until this runs, none of the overrides below are
     * called.
     */
    fun initializeWebEngage() {
        val notificationChannelUpdate = PushChannelConfiguration.Builder()
            .setNotificationChannelName("General")
            .setNotificationChannelImportance(NotificationManagerCompat.IMPORTANCE_HIGH) // High importance for heads-up notifications
            .setNotificationChannelLockScreenVisibility(VISIBILITY_PUBLIC) // Visible on lock screen
            .build()

        val webengageConfig: WebEngageConfig = WebEngageConfig.Builder()
            .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
            .setPushSmallIcon(R.drawable.ic_notification_logo)
            .setDebugMode(!BuildConfig.IS_PRODUCTION)
            .setDefaultPushChannelConfiguration(notificationChannelUpdate)
            .build()

        // The lifecycle callbacks get the config built above, so the channel settings, the small
        // icon and debug mode only take effect through this registration.
        application.registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(
                application,
                webengageConfig
            )
        )
        WebEngage.registerCustomPushRenderCallback(this)
        WebEngage.registerCustomPushRerenderCallback(this)
        WebEngage.registerPushNotificationCallback(this)
    }

    override fun onRender(context: Context?, pushNotificationData: PushNotificationData?): Boolean {
        return renderNotification(context, pushNotificationData)
    }

    /**
     * The extras bundle is ignored, so a re-render goes through exactly the same branch choice as
     * the first render.
     */
    override fun onRerender(
        context: Context?,
        pushNotificationData: PushNotificationData?,
        extras: Bundle?
    ): Boolean {
        return renderNotification(context, pushNotificationData)
    }

    private fun renderNotification(
        context: Context?,
        pushNotificationData: PushNotificationData?
    ): Boolean {
        // Without payload data there are no flags to read, so the push is not handled here.
        if (pushNotificationData == null) {
            return false
        }
        // Every flag is true only on an exact string match; a missing key gives null, which
        // matches nothing, so that flag counts as false.
        val isCustomIcon = getValueFor(pushNotificationData, "custom_layout") == "custom_icon"
        val isBigPicture = pushNotificationData.style == WebEngageConstant.STYLE.BIG_PICTURE
        val isInAppReview = getValueFor(
            pushNotificationData,
            "user_in_app_review_request"
        ) == "true"
        val isSilent = getValueFor(pushNotificationData, "silent_notification") == "true"
        val isDatabaseRequest =
            getValueFor(pushNotificationData, "request_database") == "true"

        // The checks run in order and the first match wins, so a payload flagged both
        // in_app_review and silent only records the review request. With a null context nothing is
        // drawn, yet this branch still returns true.
        if (isCustomIcon && isBigPicture) {
            context?.let {
                renderNotificationBigPictureStyle(it, pushNotificationData)
            }
            return true
        }

        if (isInAppReview) {
            handleUserInAppReviewRequestNotification()
            return true
        }

        if (isSilent) {
            handleSilentNotification(pushNotificationData)
            return true
        }

        if (isDatabaseRequest) {
            handleUserDatabaseRequestNotification()
            return true
        }

        // otherwise fetch the user's notifications
        userNotificationHandler.getNotifications()
        return true
    }

    private fun handleUserInAppReviewRequestNotification() {
        // Fire-and-forget: the caller returns true before the state value is stored.
        scope.launch {
            setAppStateUseCase("USER_IN_APP_REVIEW_REQUEST", "true", this.getTrackTag())
        }
    }

    private fun handleSilentNotification(pushNotificationData: PushNotificationData) {
        val title = getValueFor(pushNotificationData, "title")
        val subtitle = getValueFor(pushNotificationData, "subtitle")
        val imageUrl = getValueFor(pushNotificationData, "image_url")
        val ctaLabel = getValueFor(pushNotificationData, "cta_label")
        val ctaLink = getValueFor(pushNotificationData, "cta_link")
        val dismissiveLabel = getValueFor(pushNotificationData, "dismissive_label")
        // A missing title or subtitle becomes an empty string, while the image, button labels and
        // link stay null when absent.
        val model = InAppNotificationModel(
            hasSilentNotification = true,
            title = title.orEmpty(),
            subTitle = subtitle.orEmpty(),
            imageUrl = imageUrl,
            mainButtonLabel = ctaLabel,
            dismissButtonLabel = dismissiveLabel,
            link = ctaLink
        )
        // The model is built before launching, so the coroutine only carries out the state write.
        scope.launch {
            setAppStateUseCase("IN_APP_NOTIFICATION", value = model, trackTag = this.getTrackTag())
        }
    }

    private fun handleUserDatabaseRequestNotification() {
        scope.launch {
            setAppStateUseCase("USER_DB_REQUEST", "true", this.getTrackTag())
        }
    }

    private fun renderNotificationBigPictureStyle(
        context: Context,
        pushNotificationData: PushNotificationData
    ) {
        // The click intent carries the primary call-to-action, so a tap reaches
        // onPushNotificationClicked with that action.
        val contentIntent: PendingIntent? = PendingIntentFactory.constructPushClickPendingIntent(context, pushNotificationData, pushNotificationData.primeCallToAction,
            true)
        val deleteIntent: PendingIntent? =
            PendingIntentFactory.constructPushDeletePendingIntent(context, pushNotificationData)

        val title: CharSequence? = getRenderedText(pushNotificationData.title)
        val smallContent: CharSequence? = getRenderedText(pushNotificationData.contentText)
        val summaryContent = getRenderedText(pushNotificationData.contentSummary)
        val category = getValueFor(pushNotificationData, "notification_category_name")
        val priorityName = getValueFor(pushNotificationData, "notification_category_priority")
        // The expected values are lowercase, so only exact "low", "default" or "high" match. For
        // example, "Low" or "HIGH" fall to the last branch and give Default, as does a missing
        // key.
        val priority = if (priorityName == "Low".lowercase(Locale.ROOT)) {
            NotificationPriority.Low
        } else if (priorityName == "Default".lowercase(Locale.ROOT)) {
            NotificationPriority.Default
        } else if (priorityName == "High".lowercase(Locale.ROOT)) {
            NotificationPriority.High
        } else {
            NotificationPriority.Default
        }
        val bigPictureUrl = pushNotificationData.bigPictureStyleData.bigPictureUrl

        // The id is derived from the variation id, so the same variation always maps to the same
        // notification id.
        notificationHelper.showNotification(
            id = pushNotificationData.variationId.hashCode(),
            title = title,
            description = smallContent,
            summary = summaryContent,
            largeIconUrl = bigPictureUrl,
            pendingIntent = contentIntent,
            dismissIntent = deleteIntent,
            channelName = category,
            priority = priority,
            style = NotificationCompat.BigTextStyle().bigText(smallContent)
        )
    }

    private fun getValueFor(
        pushNotificationData: PushNotificationData,
        key: String
    ): String? {
        // Keys are lowercased before lookup, so the payload keys must be lowercase. For example,
        // "Title" is looked up as "title".
        return pushNotificationData.customData.getString(key.lowercase())
    }

    private fun getRenderedText(html: String?): CharSequence? {
        // Null or empty input gives null rather than empty text, so callers receive no rendered
        // value for blank fields.
        return if (!html.isNullOrEmpty()) {
            WEHtmlParserInterface().fromHtml(html)
        } else {
            null
        }
    }

    override fun onPushNotificationShown(
        context: Context,
        pushNotificationData: PushNotificationData?
    ) {
    }

    /**
     * Returns true only after opening a deep link. A null payload, a missing action, a non-link
     * action, or a link outside the prefix all fall through to false.
     */
    override fun onPushNotificationClicked(
        context: Context,
        pushNotificationData: PushNotificationData?
    ): Boolean {
        if (pushNotificationData != null) {
            val callToAction = pushNotificationData.primeCallToAction
            if (callToAction != null && callToAction.type == CallToAction.TYPE.LINK) {
                // Only links that start with the app's deep-link prefix are opened here. The whole
                // action string, not just the path after the prefix, is passed on.
                if (callToAction.action.startsWith("https://app.example/deeplink/")) {
                    utilProvider.openDeepLink(
                        callToAction.action,
                        callToAction.getTrackTag()
                    )
                    return true
                }
            }
        }
        return false
    }

    override fun onPushNotificationActionClicked(
        context: Context,
        pushNotificationData: PushNotificationData?,
        actionId: String?
    ): Boolean {
        // Action-button clicks are never handled here.
        return false
    }

    override fun onPushNotificationDismissed(
        context: Context,
        pushNotificationData: PushNotificationData?
    ) {
    }

    override fun onPushNotificationReceived(
        context: Context?,
        pushNotificationData: PushNotificationData?
    ): PushNotificationData? {
        // The payload is passed back unchanged, so whatever the SDK received is what reaches
        // onRender.
        return pushNotificationData
    }

}
