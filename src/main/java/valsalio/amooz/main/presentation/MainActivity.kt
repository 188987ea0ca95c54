/*
 * Hosts the app's single Compose screen and wires platform services around it: Google sign-in, SMS
 * one-time-code retrieval, shake detection, a date/time-change receiver and the bound lesson
 * player service. Lifecycle callbacks register and release these listeners. onCreate hands
 * startMediaService, unbindStopPlayerService, the report callback and a nav controller provider to
 * AppNavigationTools so other screens can reach them. UI state flows from viewModel.state into
 * AppMainContent, and one-off events from viewModel.uiAction are collected into snackbars, bottom
 * sheets and screenshot state. Callbacks waiting for the player service are queued while its
 * binding is pending.
 */
package valsalio.amooz.main.presentation

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.SensorManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import dagger.hilt.android.AndroidEntryPoint
import im.crisp.client.Crisp
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarHostState
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.component.bottomSheetDialog.rememberBottomSheetDialogState
import valsalio.amooz.common.component.screenshot.ScreenshotState
import valsalio.amooz.common.component.screenshot.rememberScreenshotState
import valsalio.amooz.common.compose.LocalEventTrackerProvider
import valsalio.amooz.common.compose.LocalNavBarVisibility
import valsalio.amooz.common.compose.LocalNavBarVisibilityProvider
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalShakeDetectorProviderInfo
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_data.downloadManager.DownloadManagerNotificationServiceImpl
import valsalio.amooz.common_data.impl.LocalNetworkConnectivity
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.ThemeMode
import valsalio.amooz.common_domain.payment.ShopPayment
import valsalio.amooz.core.service.SMSReceiver
import valsalio.amooz.core.service.ShakeDetector
import valsalio.amooz.core.service.TimeChangedReceiver
import valsalio.amooz.core.service.service.LessonService
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log
import valsalio.amooz.main.presentation.component.RestartedForLoginDialog

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ShakeDetector.Listener {

    @Inject
    lateinit var shop: ShopPayment

    @Inject
    lateinit var utilProvider: UtilProvider

    @Inject
    lateinit var eventTracker: EventTracker

    internal val viewModel by viewModels<MainViewModel>()
    /**
     * Shared with the Compose tree through LocalShakeDetectorProvider and triggered from
     * onShakeDetected.
     */
    private val localShakeDetector = LocalShakeDetectorProviderInfo()
    private val navBarVisibility = LocalNavBarVisibility()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. An OK result is decoded by handleSignInResult; any
     * other result code reaches the stored callback as null.
     */
    val googleSignActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Still null when the returned task failed with an ApiException.
                val signInAccount = handleSignInResult(result.data)

                signInActivityResultLauncher?.invoke(signInAccount)
            } else {
                signInActivityResultLauncher?.invoke(null)
            }
        }

    @Inject
    lateinit var appNavigationTools: AppNavigationTools

    /**
     * Holds the callback of the latest lunchGoogleSignIn call, so a second sign-in started before
     * the first returns replaces the earlier callback.
     */
    private var signInActivityResultLauncher: ((GoogleSignInAccount?) -> Unit)? = null
    /**
     * Weak references keep queued callbacks from holding their owners alive. Entries are added
     * only when startMediaService begins a new binding.
     */
    var playerServiceReadyQueue: Queue<WeakReference<(lessonService: LessonService) -> Unit>> = LinkedList()
    lateinit var mGoogleSignInClient: GoogleSignInClient
    var isPlayerServiceConnected = false
    /**
     * Lazy, so bindService and unbindService receive the same ServiceConnection instance, which
     * unbinding requires.
     */
    internal val playerServiceConnection by lazy {
        MainActivityPlayerServiceConnection(this)
    }

    private var shakeDetector: ShakeDetector? = null
    private var sensorManager: SensorManager? = null
    /**
     * Set when any component requests the player, even before the service connects; cleared by
     * unbindStopPlayerService.
     */
    var playerServiceSubscribers = false
    var lessonService: LessonService? = null
    /**
     * The default callback only stores the service it is given; startMediaService invokes it with
     * the connected service.
     */
    var onPlayerReady: (lessonService: LessonService) -> Unit = { lessonService = it }
    private var timeChangedReceiver: TimeChangedReceiver? = null

    /**
     * Stores the callback first so that the launcher's result handler can find it when the sign-in
     * screen returns.
     */
    fun lunchGoogleSignIn(result: (GoogleSignInAccount?) -> Unit) {
        signInActivityResultLauncher = result
        val signInIntent = mGoogleSignInClient.signInIntent
        googleSignActivityResultLauncher.launch(signInIntent)
    }

    /**
     * getSignedInAccountFromIntent returns a Task. getResult rethrows its failure as ApiException,
     * which is logged at Info level and turned into null, so callers see failure the same way as
     * cancellation.
     */
    private fun handleSignInResult(data: Intent?): GoogleSignInAccount? {
        val task = GoogleSignIn
            .getSignedInAccountFromIntent(
                data
            )
        return try {
            task.getResult(
                ApiException::class.java
            )
        } catch (e: ApiException) {
            log(e, message = e.message, logType = LogType.Info)
            null
        }
    }

    /**
     * Links that arrive while the activity already exists are forwarded with launchFromBackground
     * set to false; onCreate passes true for the launching intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeeplinkDestination(intent, false)
    }

    override fun onResume() {
        super.onResume()
        // The theme is re-read on every resume, so a change made elsewhere is picked up on return.
        viewModel.getThemeMode()
        // The overload that takes receiver flags exists from API 33. SEND_PERMISSION limits
        // delivery to senders holding the SMS Retriever permission. The receiver is registered
        // here and unregistered in onPause, so it listens only while the activity is resumed.
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
        // Paired with disposeShakeDetector in onPause, so the sensor listener runs only while the
        // activity is resumed.
        initShakeDetector()
        // Rechecked on resume because the setting may have been changed in system settings while
        // the app was away.
        checkTimeChanging()
    }

    private fun checkTimeChanging() {
        // true when the automatic date and time setting is turned off
        val isAutoTime = try {
            // AUTO_TIME reads 1 when automatic time is on, giving false, and 0 when it is off,
            // giving true.
            Settings.Global.getInt(applicationContext.contentResolver, Settings.Global.AUTO_TIME) == 0
        } catch (e: SettingNotFoundException) {
            // If the setting cannot be read, the previous state value is kept, so the reported
            // state does not change.
            viewModel.state.value.isGlobalAutoTime
        }
        // The view model's isGlobalAutoTime flag decides whether AppMainContent shows the blocking
        // date and time dialog.
        viewModel.onGlobalAutoTimeChanged(isAutoTime)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(smsReceiver)
        disposeShakeDetector()
    }

    /**
     * Releases what onCreate started: the shake sensor, the download notification service, the
     * player service and the time-change receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        smsReceiver = null
        shakeDetector?.stop()
        stopDownloadManagerNotificationService()
        unbindStopPlayerService()
        unregisterReceiver(timeChangedReceiver)
    }

    private var intentFilter: IntentFilter? = null
    private var smsReceiver: SMSReceiver? = null

    /**
     * Must run before the first onResume, which registers smsReceiver with this filter; onCreate
     * calls it.
     */
    fun initBroadCast() {
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        smsReceiver = SMSReceiver()
    }

    /**
     * Does nothing if initBroadCast has not yet created smsReceiver.
     */
    fun setOtpSMSReceiver(otpAction: (String) -> Unit) {
        smsReceiver?.setOTPListener(OtpSmsReceiver(otpAction))
    }

    private fun initShakeDetector() {
        // The null check prevents a second sensor registration. disposeShakeDetector clears the
        // field so the next resume creates a fresh detector.
        if (shakeDetector == null) {
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            shakeDetector = ShakeDetector(this)
            sensorManager?.let {
                shakeDetector?.start(it)
            }
        }
    }

    private fun disposeShakeDetector() {
        shakeDetector?.stop()
        shakeDetector = null
        sensorManager = null
    }

    private fun initSmsListener() {
        val client = SmsRetriever.getClient(this)
        // Starts the SMS Retriever listening period; a matching message arrives as the
        // SMS_RETRIEVED_ACTION broadcast handled by smsReceiver.
        client.startSmsRetriever()
    }

    private fun startDownloadManagerNotificationService() {
        startService(Intent(this, DownloadManagerNotificationServiceImpl::class.java))
    }

    private fun stopDownloadManagerNotificationService() {
        stopService(Intent(this, DownloadManagerNotificationServiceImpl::class.java))
    }

    private fun handleDeeplinkDestination(intent: Intent, launchFromBackground: Boolean) {
        viewModel.handleDeeplinkDestination(intent, launchFromBackground)
    }

    /**
     * Has three outcomes. If the service is connected, it reinitializes it and hands it to
     * onPlayerReady. If it is not connected but may start, it starts the service in the
     * foreground, binds to it and queues the callback. Otherwise it only marks that a subscriber
     * exists.
     */
    internal fun startMediaService() {
        if (isPlayerServiceConnected) {
            lessonService?.initialize()
        }
        // Mark that a component requested the service, even while it is still connecting.
        playerServiceSubscribers = true

        if (isPlayerServiceConnected) {
            // Service connected, provide the player
            onPlayerReady.invoke(lessonService!!)
            return
        }

        // From Android 12, starting a foreground service while the app is in the background is
        // restricted, so the start is attempted only when the check below passes.
        if (canStartForegroundService()) {
            // Start and bind to the service
            ContextCompat.startForegroundService(
                this,
                Intent(
                    this,
                    LessonService::class.java
                )
            )
            bindService(
                Intent(this, LessonService::class.java),
                playerServiceConnection,
                Context.BIND_AUTO_CREATE
            )
            // Queued so that onPlayerReady can be delivered once the pending binding connects.
            playerServiceReadyQueue.add(WeakReference(onPlayerReady))
        }
    }

    /**
     * On API 31 and above, both the activity's onStart/onStop flag and the process importance must
     * agree. For example, after onStop the result is false. Below API 31 it is always true.
     */
    private fun canStartForegroundService(): Boolean {
        return if (SDK_INT >= Build.VERSION_CODES.S) isAppVisible && isInForeground() else true
    }

    fun isInForeground(): Boolean {
        // getMyMemoryState fills this object for the current process. Only IMPORTANCE_FOREGROUND
        // counts, so a process that is merely visible returns false.
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    fun unbindStopPlayerService() {
        // Unbinding is attempted only after a connection. A failure to unbind is logged, and the
        // service is still stopped.
        if (isPlayerServiceConnected) {
            try {
                unbindService(playerServiceConnection)
            } catch (e: Exception) {
                log(" " + e.message)
            }
        }
        lessonService?.stopSelf()
        // Resetting both flags makes the next startMediaService start and bind the service again
        // instead of reusing a stale one.
        isPlayerServiceConnected = false
        playerServiceSubscribers = false
    }

    /**
     * Maintained by onStart and onStop and read by canStartForegroundService.
     */
    var isAppVisible = false

    override fun onStart() {
        super.onStart()
        isAppVisible = true
    }

    override fun onStop() {
        super.onStop()
        isAppVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // The launching intent is handled with launchFromBackground set to true.
        handleDeeplinkDestination(intent, true)

        Crisp.configure(applicationContext, "YOUR_CRISP_WEBSITE_ID")

        // Registered here and unregistered in onDestroy, so TIME_SET broadcasts are handled for
        // the activity's whole lifetime, even while paused.
        timeChangedReceiver = TimeChangedReceiver().apply {
            onChanged = { checkTimeChanging() }
        }
        val intentFilter = IntentFilter("android.intent.action.TIME_SET")

        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timeChangedReceiver,intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(timeChangedReceiver,intentFilter,)
        }

        Crisp.resetChatSession(applicationContext)

        viewModel.getUserProfile()
        val gso = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )
            .requestEmail()
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Signs out right after the client is built, so a later lunchGoogleSignIn starts without a
        // previously signed-in account.
        mGoogleSignInClient.signOut()
        // Creates the SMS receiver and filter before onResume registers them.
        initBroadCast()
        initSmsListener()
        startDownloadManagerNotificationService()
        // These references are set before setContent, so screens can start or stop the player and
        // report shakes as soon as they compose.
        appNavigationTools.startMediaService = ::startMediaService
        appNavigationTools.stopMediaService = ::unbindStopPlayerService
        appNavigationTools.onReport = {
            viewModel.onShakeDetected(it)
        }
        setContent {
            val controller = rememberNavController()
            // remember(controller) keeps the same provider lambda across recompositions and
            // replaces it only if the controller changes.
            val navControllerProvider = remember(controller) { { controller } }
            appNavigationTools.navController = navControllerProvider
            MainTheme {
                AppMainContent(controller)
            }
        }
    }

    @Composable
    fun AppMainContent(navController: NavHostController) {
        val context = LocalContext.current
        window.decorView.setBackgroundResource(valsalio.amooz.R.color.background)
        // The lifecycle-aware delegate is read here and also passed to AppMainContentLambda, so
        // both observe the same state.
        val mainStateDelegate = rememberStateWithLifecycle(
            viewModel.state
        )
        val mainState by mainStateDelegate
        val isSystemInDarkTheme = isSystemInDarkTheme()
        val systemUiController = rememberSystemUiController()
        val isLightTheme = MainTheme.colors.isLight
        val scope = rememberCoroutineScope()
        val snackBarHostState = remember { SnackBarHostState() }
        // Keyed on the host state so the same show-message lambda reaches
        // LocalSnackBarProviderInfo on each recomposition.
        val snackBar = remember(snackBarHostState) {
            { data: SnackBarData -> snackBarHostState.showMessage(data) }
        }
        val bottomSheetDialogState = rememberBottomSheetDialogState()
        val secondSheetDialogState = rememberBottomSheetDialogState()
        val reportScreenState = rememberScreenshotState()
        val reportWaitBottomSheetDialogState = rememberBottomSheetDialogState()
        val influencerBottomSheetDialogState = rememberBottomSheetDialogState()
        NotificationPermissionChecker(
            screenState = mainState.screenState,
            context = context
        )
        AppThemeCollector(mainState.themeMode, isSystemInDarkTheme)
        // SideEffect runs after every successful composition, so the bar icon contrast follows
        // MainTheme.colors.isLight whenever the theme changes.
        SideEffect {
            systemUiController.setSystemBarsColor(
                Color.Transparent,
                darkIcons = isLightTheme
            )
        }
        MainActivityUIActionsCollector(
            pageState = mainState,
            snackBar = snackBarHostState,
            scope = scope,
            influencerBottomSheetDialogState = influencerBottomSheetDialogState,
            bottomSheetDialogState = bottomSheetDialogState,
            secondSheetDialogState = secondSheetDialogState,
            reportWaitBottomSheetDialogState = reportWaitBottomSheetDialogState,
            reportScreenState = reportScreenState
        )
        // Reports each show or hide of the main sheet to the view model.
        LaunchedEffect(bottomSheetDialogState.isVisible) {
            viewModel.onSheetVisibilityChanged(bottomSheetDialogState.isVisible)
        }
        LaunchedEffect(reportWaitBottomSheetDialogState.isVisible) { dismissAppEntryEventSheetIfHidden(reportWaitBottomSheetDialogState) }
        // Every composable inside AppMainContentLambda can read these values without having them
        // passed as parameters.
        CompositionLocalProvider(
            LocalShakeDetectorProvider provides localShakeDetector,
            LocalNetworkConnectivity provides viewModel.mainNetworkConnectivityObserver,
            LocalNavBarVisibilityProvider provides navBarVisibility,
            LocalSnackBarProvider provides LocalSnackBarProviderInfo(snackBar),
            LocalEventTrackerProvider provides eventTracker
        ) {
            // AppMainContentLambda returns a composable lambda, which the trailing () invokes
            // immediately.
            AppMainContentLambda(
                screenshotState = reportScreenState,
                activity = this,
                navController = navController,
                feedSheetState = reportWaitBottomSheetDialogState,
                shakeToReportSheetState = secondSheetDialogState,
                reportSheetState = bottomSheetDialogState,
                snackBarHostState = snackBarHostState,
                networkVpnConnectivity = influencerBottomSheetDialogState,
                stateDelegate = mainStateDelegate,
                coroutineScope = scope
            )()
        }
        // While the flag is true, the dialog blocks the UI. Exit ends the process with status 0.
        // Confirm opens the system date settings, and the next onResume runs the check again.
        if (mainState.isGlobalAutoTime) {
            val title = stringResource(valsalio.amooz.R.string.dateAndTimeError)
            val exitText = stringResource(valsalio.amooz.R.string.exit)
            val confirm = stringResource(valsalio.amooz.R.string.changeDateAndTime)
            val yourDateAndTimeAreIncorrect = stringResource(valsalio.amooz.R.string.dateAndTimeErrorDescription)
            CustomAlertDialog(
                title = title,
                description = yourDateAndTimeAreIncorrect,
                dismissText = exitText,
                onDismiss = {
                    exitProcess(0)
                },
                confirmText = confirm,
                confirmColor = MainTheme.colors.error,
                onConfirm = { startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS),0) }
            )
        }
        this.HttpAuthorizeDetectorDialog()
    }

    @Composable
    private fun NotificationPermissionChecker(
        screenState: ScreenState,
        context: Context
    ) {
        // Re-runs the permission check whenever the lesson flag or the notification-consent-loaded
        // flag changes.
        LaunchedEffect(screenState.inLesson, screenState.inNotificationConsentLoaded) {
            checkNotificationPermission(
                screenState = screenState,
                context = context
            )
        }
    }

    @Composable
    private fun AppThemeCollector(themeMode: ThemeMode?, isSystemInDarkTheme: Boolean) {
        // Keyed only on themeMode, so a change of the system dark setting alone does not re-run
        // applyThemeMode.
        LaunchedEffect(themeMode) {
            applyThemeMode(themeMode, isSystemInDarkTheme)
        }
    }

    @Composable
    private fun MainActivityUIActionsCollector(
        pageState: MainState,
        snackBar: SnackBarHostState,
        scope: CoroutineScope,
        bottomSheetDialogState: BottomSheetDialogState,
        secondSheetDialogState: BottomSheetDialogState,
        reportScreenState: ScreenshotState,
        reportWaitBottomSheetDialogState: BottomSheetDialogState,
        influencerBottomSheetDialogState: BottomSheetDialogState
    ) {
        // Lets the long-lived collector below read the newest MainState without restarting its
        // collection.
        val currentState = rememberUpdatedState(newValue = pageState)
        // The Unit key starts collection once when this composable enters composition and keeps it
        // running until it leaves.
        LaunchedEffect(Unit) {
            viewModel.uiAction.collect(
                UiActionsCollector<MainState>(
                    snackBarHostState = snackBar,
                    coroutineScope = scope,
                    shakeToReportSheetState = secondSheetDialogState,
                    reportSheetState = bottomSheetDialogState,
                    feedSheetState = reportWaitBottomSheetDialogState,
                    networkVpnConnectivity = influencerBottomSheetDialogState,
                    screenshotState = reportScreenState,
                    currentState = currentState
                )
            )
        }
    }

    @Composable
    fun HttpAuthorizeDetectorDialog() {
        val showLoginDialog = remember { mutableStateOf(false) }
        // observeHttpUnauthorized receives the flag and can turn it on to show the login dialog.
        LaunchedEffect(Unit) {
            observeHttpUnauthorized(showLoginDialog)
        }
        if (showLoginDialog.value) {
            RestartedForLoginDialog(
                onDismissDialog = remember(this) {
                    { utilProvider.restartApp(trackTag = this.getTrackTag()) }
                }
            )
        }
    }

    /**
     * Each shake re-installs the data callback, which forwards reported data to
     * viewModel.onShakeDetected, and then notifies the shared detector.
     */
    override fun onShakeDetected() {
        localShakeDetector.setOnDataReceived {
            viewModel.onShakeDetected(it)
        }
        localShakeDetector.onShakeDetected()
    }
}
