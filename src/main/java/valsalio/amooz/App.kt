/*
 * Starts the application under Hilt. Once injection has run, it initializes the notification
 * helpers, configures Sentry crash and performance monitoring, and sets the device data attached
 * to log entries.
 */
package valsalio.amooz

import android.app.Application
import android.os.Build
import dagger.hilt.android.HiltAndroidApp
import io.sentry.SentryReplayOptions
import io.sentry.android.core.SentryAndroid
import javax.inject.Inject
import valsalio.amooz.common.ActivityProvider
import valsalio.amooz.core.service.api.PushNotificationHandler
import valsalio.amooz.core.service.impl.WebEngageNotificationCallbackImpl
import valsalio.amooz.grayLog.collector.api.GrayLogSettings
import valsalio.amooz.grayLog.model.GrayLogExtraData

@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    lateinit var webEngageNotificationCallbackImpl: WebEngageNotificationCallbackImpl

    @Inject
    lateinit var activityProvider: ActivityProvider

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    override fun onCreate() {
        // Hilt injects the lateinit fields during super.onCreate(), so this call must come first.
        // Reading a field before it throws UninitializedPropertyAccessException.
        super.onCreate()
webEngageNotificationCallbackImpl.initializeWebEngage()
        pushNotificationHandler.initializePushNotification()

        SentryAndroid.init(this) { options ->
            options.dsn = "https://SENTRY_PUBLIC_KEY@sentry.example/2"
            // A rate of 1.0 samples every transaction.
            options.tracesSampleRate = 1.0
            // Replay settings apply only when the build flag enables them. They then record every
            // session and every error, with text and images left unmasked.
            if (BuildConfig.ALLOW_SESSION_REPLAY) {
                options.sessionReplay.sessionSampleRate = 1.0
                options.sessionReplay.onErrorSampleRate = 1.0
                options.sessionReplay.setMaskAllText(false)
                options.sessionReplay.setMaskAllImages(false)
            }
            options.isEnableUserInteractionTracing = true
            options.isEnableUserInteractionBreadcrumbs = true
            // Replay quality is set to low whether or not the flag above is on.
            options.sessionReplay.quality = SentryReplayOptions.SentryReplayQuality.LOW
        }
        // androidVersion joins the release and the manufacturer, so release 13 gives "13 : "
        // followed by the manufacturer. Email and phone are left empty.
        GrayLogSettings.extraDataLog =
            GrayLogExtraData(
                androidVersion = "${Build.VERSION.RELEASE} : ${Build.MANUFACTURER}",
                app_name = "valsalio.amooz",
                email = "",
                flavor = "myket",
                model = Build.MODEL,
                phone = "",
                source = "android",
                0,
            )
    }
}
