/*
 * Drives the app's main screen: it holds MainState in a StateFlow and sends one-off UI actions and
 * navigation events through two shared flows. It watches network status, stored app-state keys,
 * the student feed, leaderboards and challenges. Many of these streams are passed to collector,
 * handler and task classes that get this view model and work through its internal fields and
 * flows. The entry-event bottom sheet is built from those fields in showBottomSheet. The report
 * flow runs onShakeDetected or onReport, then showReportSheet, then onSubmitReport.
 * onGlobalAutoTimeChanged checks the device clock against a server time that is fetched once.
 */
package valsalio.amooz.main.presentation

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.extension.onSuccess
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common.model.InAppNotificationModel
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.util.imageCompressor.ImageCompressor
import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.BottomNavBadgeState
import valsalio.amooz.common_domain.model.ThemeMode
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase
import valsalio.amooz.common_domain.usecase.GetApiTimeUseCase
import valsalio.amooz.common_domain.usecase.GetAppStateFlowUseCase
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.core.service.api.PushNotificationHandler
import valsalio.amooz.dataprovider.repository.SyncRepositoryImpl
import valsalio.amooz.dataprovider_api.model.StudentNotificationsAction
import valsalio.amooz.dataprovider_api.model.StudentNotificationsActionBody
import valsalio.amooz.feature_competition_domain.model.LeaderboardEntity
import valsalio.amooz.feature_competition_domain.usecase.AnalyseLeaderBoardUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestFullUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetLeagueAndLeaderBoardUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetMonthlyChallengeFullUseCase
import valsalio.amooz.feature_competition_domain.usecase.IsFriendQuestExpiredUseCase
import valsalio.amooz.feature_competition_domain.usecase.PostFriendQuestMessageUseCase
import valsalio.amooz.feature_feed_domain.model.FeedEntity
import valsalio.amooz.feature_feed_domain.model.StudentFeedEntity
import valsalio.amooz.feature_feed_domain.usecase.GetAppVersionCheckUseCase
import valsalio.amooz.feature_feed_domain.usecase.GetLatestStudentFeedUseCase
import valsalio.amooz.feature_feed_domain.usecase.GetStudentFeedUseCase
import valsalio.amooz.feature_feed_domain.usecase.PostStudentFeedReactionUseCase
import valsalio.amooz.feature_registration_domain.use_case.IsUserRegisteredUseCase
import valsalio.amooz.feature_settings_domain.usecase.GetThemeModeUseCase
import valsalio.amooz.feature_shop_domain.usecase.ConsumePendingProductsUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserFlowUseCase
import valsalio.amooz.feature_student_domain.usecase.GetReportProblemsUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesUseCase
import valsalio.amooz.feature_student_domain.usecase.ReportUseCase
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log
import valsalio.amooz.main.presentation.mapper.toAppEntryEventModel
import valsalio.amooz.main.presentation.model.AppEntryEventModel
import valsalio.amooz.main.presentation.model.FriendlyQuestMessageModel

/**
 * Collaborators and mutable fields marked internal can be reached, by Kotlin visibility rules,
 * from the collector and task objects in this module that receive this instance.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val getThemeModeUseCase: GetThemeModeUseCase,
    private val getMonthlyChallengeFullUseCase: GetMonthlyChallengeFullUseCase,
    private val getLeaderBoardsUseCase: GetLeagueAndLeaderBoardUseCase,
    internal val analyseLeaderBoardUseCase: AnalyseLeaderBoardUseCase,
    private val getFriendlyQuestFullUseCase: GetFriendlyQuestFullUseCase,
    private val getStudentFeedUseCase: GetStudentFeedUseCase,
    private val consumePendingProductsUseCase: ConsumePendingProductsUseCase,
    internal val getAppStateUseCase: GetAppStateUseCase,
    internal val reportUseCase: ReportUseCase,
    private val getReportProblemsUseCase: GetReportProblemsUseCase,
    internal val setAppStateUseCase: SetAppStateUseCase,
    internal val resourceProvider: ResourceProvider,
    internal val utilProvider: UtilProvider,
    internal val appBuildConfig: AppBuildConfig,
    private val sync: SyncRepositoryImpl,
    private val getStudentGemsUseCase: GetStudentGemsUseCase,
    private val getAppVersionCheckUseCase: GetAppVersionCheckUseCase,
    private val postStudentFeedReactionUseCase: PostStudentFeedReactionUseCase,
    private val postFriendQuestMessageUseCase: PostFriendQuestMessageUseCase,
    private val getLatestStudentFeedUseCase: GetLatestStudentFeedUseCase,
    private val getRegisteredUserFlowUseCase: GetRegisteredUserFlowUseCase,
    internal val isUserRegisteredUseCase: IsUserRegisteredUseCase,
    internal val isFriendQuestExpiredUseCase: IsFriendQuestExpiredUseCase,
    internal val eventTracker: EventTracker,
    private val pushNotificationHandler: PushNotificationHandler,
    private val imageCompressor: ImageCompressor,
    private val getAppStateFlowUseCase: GetAppStateFlowUseCase,
    internal val getStudentAttributesUseCase: GetStudentAttributesUseCase,
    val mainNetworkConnectivityObserver: NetworkConnectivityObserver,
    private val canShowVpnWarningUseCase: CanShowVpnWarningUseCase,
    private val getApiTimeUseCase: GetApiTimeUseCase,
    @param:ApplicationContext internal val context: Context,
) : BaseViewModel() {
    // Lasts only for this view model's life. Once it is false, because the sheet was dismissed,
    // the user chose not to see it again, or the use case refused, later VPN-in-use statuses emit
    // nothing.
    private var shouldShowVPNSheet = true

    // Kept internal so helper classes given this instance can update the state directly; the UI
    // reads the read-only state view.
    internal val _state = MutableStateFlow(MainState())
    internal val state = _state.asStateFlow()

    // Has no replay and no extra buffer. An action emitted while nothing collects is dropped, and
    // emit suspends until every active collector takes it, so later steps in the same coroutine
    // wait for delivery.
    internal val _uiAction = MutableSharedFlow<MainScreenUiAction>()
    val uiAction = _uiAction.asSharedFlow()

    // Behaves like _uiAction: navigation events sent with no collector are lost.
    internal val _navigationEvent = MutableSharedFlow<NavigationEvent>()
    val navigationEvent = _navigationEvent.asSharedFlow()

    // The last loaded feed. Null means no feed has loaded yet; observeLatestStudentFeed uses this
    // to choose its load mode, and showFeedBadge and showBottomSheet read the feed list from it.
    internal var mStudentFeeds: StudentFeedEntity? = null

    // While true, a new call to observeUserDatabaseRequest returns without subscribing.
    internal var sendingDb = false

    // Holds a deeplink intent that arrived while the app was launched from the background. A newer
    // such intent replaces it.
    internal var deeplinkIntent: Intent? = null

    internal var shouldObserve = true

    // Starts true. While it is true, showBottomSheet returns before picking or showing any event.
    internal var needOnboarding = true
    // When its hasSilentNotification is true, showBottomSheet wraps it in an InAppNotification
    // event.
    internal var inAppNotificationModel: InAppNotificationModel? = null

    // When true, showBottomSheet may choose RegisterComment as the entry event; see the priority
    // rules there.
    internal var reviewIntentTriggered = false

    // The last screen passed to onScreenLoaded, so repeated reports of the same screen are
    // ignored.
    private var currentScreen: Screen? = null

    // Set after any version check result, so the check runs once per splash visit.
    // onSplashScreenLoaded resets it.
    private var newVersionSheetAlreadyShown = false

    // From construction on, network status changes drive the VPN warning sheet. Statuses other
    // than Available are ignored.
    init {
        observeNetworkConnectivity { connectivity ->
            if(connectivity is NetworkConnectivityObserver.Status.Available){
                // The show-or-not use case runs only while VPN use is reported and the session
                // flag is still set.
                if(connectivity.vpnInUse && shouldShowVPNSheet){
                    val canShowBottomSheet = canShowVpnWarningUseCase(getViewModelName())
                    if(canShowBottomSheet){
                        _uiAction.emit(MainScreenUiAction.ShowVPNSheet)
                    }else{
                        // A refusal turns the session flag off, so later VPN statuses skip the use
                        // case and do not emit.
                        shouldShowVPNSheet = false
                    }
                }else{
                    // Reached for an available connection without VPN, or when the session flag is
                    // already off, so an open VPN sheet is closed in both cases.
                    _uiAction.emit(MainScreenUiAction.CloseVPNSheet)
                }
            }
        }
    }

    // Reads the stored general setting on the IO dispatcher into state. CommonSettingModel() is
    // used when nothing is stored under GENERAL_SETTING.
    internal fun getGeneralSetting() = viewModelScope.launch(Dispatchers.IO) {
        _state.update { oldState ->
            oldState.copy(
                generalSetting = getAppStateUseCase(
                    CommonSettingModel::class.java,
                    key = "GENERAL_SETTING",
                    trackTag = getViewModelName(),
                    defaultValue = CommonSettingModel()
                )
            )
        }
    }

    // Collects the registered user for the life of the scope; each emission goes to
    // UserProfileCollector (profile state, observers, session data).
    fun getUserProfile() {
        viewModelScope.launch {
            getRegisteredUserFlowUseCase(getViewModelName()).collect(UserProfileCollector(this@MainViewModel))
        }
    }

    internal fun getStudentGems() = LaunchIO {
        getStudentGemsUseCase(getViewModelName()).collect(StudentGemsCollector(this@MainViewModel))
    }

    // Sends the device opt-in to the push handler only when the permission differs from what was
    // last stored, then stores the current value.
    fun setDevicePushOptIn(isPermissionGranted: Boolean) =
        viewModelScope.launch(Dispatchers.IO) {
            //check if there has been a change
            val savedState: String? =
                getAppStateUseCase.invoke(
                    "IS_POST_NOTIFICATION_PERMISSION_GRANTED",
                    getViewModelName()
                )
            // toBooleanStrictOrNull accepts only exactly "true" or "false". A missing or malformed
            // value becomes null, which differs from either Boolean, so the first call always
            // reaches the push handler.
            val savedStateBoolean = savedState?.toBooleanStrictOrNull()
            if (savedStateBoolean != isPermissionGranted)
                pushNotificationHandler.setDevicePushOptIn(isPermissionGranted)
            // Written on every call, even without a change, so the stored value matches the latest
            // permission.
            setAppStateUseCase(
                "IS_POST_NOTIFICATION_PERMISSION_GRANTED",
                isPermissionGranted.toString(),
                getViewModelName()
            )
        }

    fun getThemeMode() {
        viewModelScope.launch {
            // The match is exact and case-sensitive. "Dark" and "Light" map to their modes;
            // "Auto", any other string or null gives ThemeMode.Auto.
            when (getThemeModeUseCase(getViewModelName())) {
                "Dark" -> _state.update { state ->
                    state.copy(
                        themeMode = ThemeMode.Dark
                    )
                }

                "Light" -> _state.update { state ->
                    state.copy(
                        themeMode = ThemeMode.Light
                    )
                }

                "Auto" -> _state.update { state ->
                    state.copy(
                        themeMode = ThemeMode.Auto
                    )
                }

                else -> _state.update { state ->
                    state.copy(
                        themeMode = ThemeMode.Auto
                    )
                }
            }
        }
    }

    // catch sits before distinctUntilChanged, so upstream errors go to the error handler, and the
    // collector runs only when the stored value changes.
    internal fun observeNeedOnboarding() = viewModelScope.launch(Dispatchers.IO) {
        getAppStateFlowUseCase(
            "NEED_ONBOARDING",
            0,
            getViewModelName()
        )
            .catch(NeedOnboardingErrorHandler())
            .distinctUntilChanged()
            .collect(NeedOnboardingCollector(this@MainViewModel))
    }

    // Same pipeline as observeNeedOnboarding, for the in-app review request key.
    internal fun observeUserInAppReviewRequest() = LaunchIO {
        getAppStateFlowUseCase(
            "USER_IN_APP_REVIEW_REQUEST",
            getViewModelName()
        )
            .catch(InAppReviewErrorHandler())
            .distinctUntilChanged()
            .collect(InAppReviewCollector(this@MainViewModel))
    }

    internal fun observeUserDatabaseRequest() = LaunchIO {
        // The flag is checked once at launch; setting it later does not stop a collection that is
        // already running.
        if (sendingDb) return@LaunchIO
        // Unlike the other observers, this flow has no catch, so an upstream error ends the
        // collection.
        getAppStateFlowUseCase(
            "USER_DB_REQUEST",
            getViewModelName()
        )
            .distinctUntilChanged()
            .collect(UserDatabaseCollector(this@MainViewModel))
    }

    internal fun observeInAppNotification() = LaunchIO {
        // Reads the stored notification as a typed model, with an empty InAppNotificationModel as
        // the default. distinctUntilChanged compares emissions with the model's equals.
        getAppStateFlowUseCase(
            InAppNotificationModel::class.java,
            stateKey = "IN_APP_NOTIFICATION",
            trackTag = getViewModelName(),
            defaultVal = InAppNotificationModel()
        )
            .catch(InAppNotificationErrorHandler())
            .distinctUntilChanged()
            .collect(InAppNotificationCollector(this@MainViewModel))
    }

    // Reports one "clicked" action for the given notification id. The returned value is not read.
    internal fun postNotificationAction(notificationId: Int) {
        viewModelScope.launch {
            try {
                val response = sync.postNotificationActions(
                    classOfT = Array<ServerExceptionMessageDto>::class.java,
                    data = StudentNotificationsActionBody(
                        listOf(
                            StudentNotificationsAction(
                                id = notificationId,
                                action = "clicked"
                            )
                        )
                    ),
                    trackTag = getViewModelName()
                )
            } catch (e: Exception) {
                // Any exception is caught here, so a failed report does not cancel the launching
                // coroutine.
                e.printStackTrace()
            }
        }
    }

    fun handleDeeplinkDestination(intent: Intent?, launchFromBackground: Boolean) {
        // A plain launcher start (ACTION_MAIN with CATEGORY_LAUNCHER) carries no deeplink.
        val isMainIntent =
            intent?.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)

        if (intent == null || isMainIntent) return

        // For a background launch the intent is only stored in deeplinkIntent and not acted on
        // here.
        if (launchFromBackground) {
            deeplinkIntent = intent
            return
        }

        // In the foreground the destination action runs at once in the view model scope.
        viewModelScope.launch { DeeplinkDestinationAction(intent, this@MainViewModel)() }
    }

    // Null means no slug is stored, and getLeaderBoards then returns without collecting. The 0
    // argument is passed through unchanged.
    private suspend fun getLastLeagueSlug(): String? {
        return getAppStateUseCase(
            "LEAGUE_LAST_LEADERBOARD_SLUG",
            0,
            getViewModelName()
        )
    }

    // Only compares the rankings and writes nothing back. Example: stored "3" and the user now at
    // ranking 5 gives true. Nothing stored gives 0, and if the user is not among the participants
    // the new ranking is 1, so the result is also true.
    internal suspend fun updateRanking(
        leaderBoard: LeaderboardEntity?
    ): Boolean {
        // The stored rank is keyed by leaderboard id, or 0 without a leaderboard. A stored value
        // that is not a number makes toInt throw NumberFormatException.
        val previousRanking =
            getAppStateUseCase(
                "LEAGUE_LEADERBOARD_MY_RANK",
                leaderBoard?.id ?: 0,
                getViewModelName()
            )?.toInt() ?: 0

        // The current user is matched by profile id. When there is no match, no participants or no
        // leaderboard, the new ranking defaults to 1.
        val newRanking =
            leaderBoard?.participants?.find {
                it.id == state.value
                    .profileModel?.id
            }?.ranking ?: 1

        val isRankingChanged = previousRanking != newRanking

        return isRankingChanged
    }

    internal fun getLeaderBoards() =
        viewModelScope.launch(Dispatchers.IO) {
            val lastLeagueSlug = getLastLeagueSlug() ?: return@launch
            getLeaderBoardsUseCase(
                trackTag = getViewModelName()
            ).collect(
                LeaderBoardsCollector(
                    model = this@MainViewModel,
                    lastLeagueSlug = lastLeagueSlug
                )
            )
        }

    // Reads the last-seen ids for both challenge kinds before combining the two flows, so the
    // combiner gets fixed values for the whole collection.
    internal fun showChallengeBadge() =
        viewModelScope.launch(Dispatchers.IO) {
            val monthlyChallengeLastIdKey = getAppStateUseCase(
                "LATEST_CHALLENGE_ID",
                0,
                getViewModelName()
            )
            val friendlyQuestLastIdKey = getAppStateUseCase(
                "LATEST_FRIENDLY_QUEST_ID",
                0,
                getViewModelName()
            )
            // combine emits only after both flows have produced a value, then again each time
            // either one does. collect() without an action just drives the combiner.
            combine(
                getFriendlyQuestFullUseCase(getViewModelName()),
                getMonthlyChallengeFullUseCase(getViewModelName()),
                ChallengeBadgeCombiner(
                    monthlyChallengeLastIdKey = monthlyChallengeLastIdKey,
                    friendlyQuestLastIdKey = friendlyQuestLastIdKey,
                    context = this@MainViewModel
                )
            ).collect()
        }

    // Keeps the feed items created strictly after lastActionDate. Both times are parsed as
    // ISO-8601 instants, and an item exactly at that instant is dropped.
    private fun filterFeeds(
        feed: List<FeedEntity>?,
        lastActionDate: String
    ): List<FeedEntity>? {
        return try {
            val instant = Instant.parse(lastActionDate)
            feed?.filter { item ->
                val feedCreatedAt = item.data?.createdAt
                // A null createdAt throws NullPointerException, and a malformed date throws
                // DateTimeParseException. Either one, or a bad lastActionDate, sends the whole
                // call to the catch block.
                val feedInstant = Instant.parse(feedCreatedAt!!)
                feedInstant.isAfter(instant)
            }
        } catch (e: Exception) {
            // Any failure is logged at Info level and gives null, which showFeedBadge counts as
            // zero.
            log(e, message = e.message, logType = LogType.Info)
            null
        }
    }

    // Holds the running feed collection so a new call can cancel it first; only one feed observer
    // runs at a time.
    private var studentFeedJob: Job? = null
    internal fun observeLatestStudentFeed() {
        studentFeedJob?.cancel()
        studentFeedJob = Launch {
            // False before any feed has loaded and true afterwards. The flag is passed to the use
            // case as is.
            val isLoadNewValue = mStudentFeeds != null
            getStudentFeedUseCase(
                1,
                25,
                "all",
                getViewModelName(),
                isLoadNewValue,
                useFlow = true
            ).onSuccess(
                LatestStudentFeedHandler(this@MainViewModel)
            ).collect()
        }
    }

    // Replaces the whole badge state, including the feed count that showFeedBadge sets.
    fun updateBadges(bottomNavBadgeState: BottomNavBadgeState) {
        _state.update { oldState ->
            oldState.copy(
                bottomNavBadgeState = bottomNavBadgeState
            )
        }
    }

    // Also clears the report button's loading flag whenever the sheet opens or closes.
    fun onSheetVisibilityChanged(visible: Boolean) {
        viewModelScope.launch {
            _state.update { oldState ->
                oldState.copy(reportSheetVisible = visible, reportButtonLoading = false)
            }
        }
    }

    // Ignored while the report sheet is already visible, so repeated shakes do not stack sheets.
    fun onShakeDetected(report: ReportModel) {
        if (state.value.reportSheetVisible) return
        viewModelScope.launch {
            val shouldIgnoreShakeToReport: String? = getAppStateUseCase(
                "IGNORE_SHAKE_TO_REPORT",
                -1,
                getViewModelName()
            )
            // The stored value is "true" only after the user turns shake-to-report off. Direct
            // reports still pass in that case.
            if (shouldIgnoreShakeToReport == "true" && !report.directReport) return@launch

            // Stored before either sheet opens because showReportSheet and onSubmitReport read the
            // report model from state.
            _state.update { oldState ->
                oldState.copy(reportModel = report)
            }
            if (report.directReport) {
                showReportSheet()
            } else {
                showShakeToReportSheet()
            }
        }
    }

    fun onReport() {
        showReportSheet()
    }

    // The stored key is inverted: checking the box stores "false" under IGNORE_SHAKE_TO_REPORT,
    // and unchecking stores "true".
    fun onShakeToReportCheckedChange(checked: Boolean) {
        if (checked) {
            enableShakeToReport()
        } else {
            disableShakeToReport()
        }
    }

    private fun enableShakeToReport() {
        viewModelScope.launch {
            setAppStateUseCase(
                "IGNORE_SHAKE_TO_REPORT",
                -1,
                false.toString(),
                getViewModelName()
            )
        }
    }

    private fun disableShakeToReport() {
        viewModelScope.launch {
            setAppStateUseCase(
                "IGNORE_SHAKE_TO_REPORT",
                -1,
                true.toString(),
                getViewModelName()
            )
        }
    }

    private fun showShakeToReportSheet() {
        viewModelScope.launch {
            _uiAction.emit(MainScreenUiAction.ShowShakeToReportSheet)
        }
    }

    // When the problems request fails or returns null data, no state changes and no sheet is
    // shown.
    private fun showReportSheet() {
        viewModelScope.launch {
            getReportProblemsUseCase(trackTag = getViewModelName()).also {
                // The title depends on the report model's type ("person", "comment", "question" or
                // any other value). Only problems of that same type are listed, and a null title
                // becomes an empty string.
                if (it.isSuccessful()) {
                    (it as Response.Success).data?.let { problems ->
                        _state.update { oldState ->
                            val title = when (state.value.reportModel.type) {
                                "person" -> resourceProvider.getString(
                                    R.string.report_title_student
                                )

                                "comment" -> resourceProvider.getString(
                                    R.string.report_title_comment
                                )

                                "question" -> resourceProvider.getString(
                                    R.string.report_title_question
                                )

                                else -> resourceProvider.getString(
                                    R.string.report_title_default
                                )
                            }
                            oldState.copy(
                                reportHeaderTitle = title,
                                reportProblemsTitles = problems.filter { it.type == state.value.reportModel.type }
                                    .mapToImmutable { it.title.orEmpty() }
                            )
                        }
                        // Emitted after the state update, so collectors already see the new title
                        // and problem list.
                        _uiAction.emit(MainScreenUiAction.ShowReportSheet(state.value.reportModel.captureView))
                    }
                }
            }
        }
    }

    // Sets the loading flag and then sends the report with the stored report model and the chosen
    // problem title and details.
    fun onSubmitReport(problemTitle: String, details: String, screenShotsPaths: List<String>) {
        viewModelScope.launch {
            _state.update { oldState ->
                oldState.copy(reportButtonLoading = true)
            }

            val response = reportUseCase(
                id = state.value.reportModel.id,
                type = state.value.reportModel.type,
                title = problemTitle,
                details = details,
                userAnswer = state.value.reportModel.userAnswer,
                additionalData = state.value.reportModel.additionalData,
                screenShots = screenShotsPaths.mapNotNull {
                    // Each screenshot path is compressed, and paths for which compress returns
                    // null are dropped from the upload.
                    imageCompressor.compress(
                        file = File(it)
                    )
                },
                trackTag = getViewModelName(),
            )

            if (!response.isSuccessful()) {
                // On an error the loading flag is cleared and a snackbar shows the server message.
                // The default error string is used when that message is empty. The snackbar
                // background depends on networkAvailable.
                if (response.isError()) {
                    _state.update { oldState ->
                        oldState.copy(reportButtonLoading = false)
                    }
                    _uiAction.emit(
                        MainScreenUiAction.ShowSnackBar(
                            SnackBarData(
                                message = (response as Response.Error).message.ifEmpty {
                                    resourceProvider.getString(R.string.error_message)
                                },
                                icon = SnackBarDefaults.iconError,
                                backgroundColor = SnackBarDefaults.run { if (networkAvailable) backgroundColorError else backgroundColorDefault }
                            )
                        )
                    )
                }
            } else {
                (response as Response.Success).data?.let {
                    // Sheets close first, then a 100 ms delay comes before the success snackbar so
                    // the two actions are spaced apart.
                    _uiAction.emit(MainScreenUiAction.CloseSheets)
                    delay(100)
                    _uiAction.emit(
                        MainScreenUiAction.ShowSnackBar(
                            SnackBarData(
                                message = resourceProvider.getString(
                                    R.string.success_report_message
                                ),
                                icon = R.drawable.success,
                                backgroundColor = SnackBarDefaults.backgroundColorSuccess
                            )
                        )
                    )
                }
            }
        }
    }

    // Runs only when the screen changes. The new screen sets one ScreenState flag, and any screen
    // not listed gets a ScreenState with every flag at its default.
    fun onScreenLoaded(screenState: Screen?) = LaunchIO {
        if (currentScreen == screenState) return@LaunchIO
        currentScreen = screenState
        _state.update { oldState ->
            oldState.copy(
                screenState = when (screenState) {
                    Screen.Lesson -> ScreenState(inLesson = true)
                    Screen.Splash -> ScreenState(inSplash = true)
                    Screen.NotificationConsent -> ScreenState(inNotificationConsentLoaded = true)
                    Screen.Register -> ScreenState(inRegister = true)
                    Screen.Competition -> ScreenState(inCompetition = true)
                    Screen.Shop -> ScreenState(inStore = true)
                    else -> ScreenState()
                }
            )
        }
        // Both handlers run on every change, so leaving the lesson passes false to the lesson
        // task.
        onLessonScreenLoaded(state.value.screenState.inLesson)
        onSplashScreenLoaded(state.value.screenState.inSplash)
    }

    // Requests the student feed again with the load flag false; the result is not used here.
    fun onStudentChatFinished() {
        LaunchIO {
            getStudentFeedUseCase(
                1,
                25,
                "all",
                getViewModelName(),
                false
            )
        }
    }

    private fun onLessonScreenLoaded(inLesson: Boolean) = LaunchIO(
        block = LessonScreenLoadedTask(inLesson, this)
    )

    // Entering the splash screen dismisses the entry-event sheet and lets the version sheet be
    // shown again.
    private fun onSplashScreenLoaded(inSplash: Boolean) {
        if (inSplash) {
            onDismissAppEntryEventSheet()
            newVersionSheetAlreadyShown = false
        }
    }

    // Starts the consume action on the IO launcher only when the use case reports success.
    internal fun consumePendingProducts() {
        consumePendingProductsUseCase(
            trackTag = getViewModelName(),
            onSuccess = {
                LaunchIO { ConsumePendingProductsAction(this@MainViewModel)() }
            }
        )
    }

    fun onDismissAppEntryEventSheet(registerCommentClicked: Boolean = false) {
        viewModelScope.launch(
            block = DismissAppEntryEventSheetTask(registerCommentClicked, this@MainViewModel)
        )
    }

    fun openFriendLyChallenge() {
        viewModelScope.launch {
            _navigationEvent.emit(NavigationEvent.NavigateToChallenge)
        }
    }

    // The feed sheet closes first. Navigation happens only for a non-null student id.
    fun onOpenOtherProfile(studentId: Int?) {
        viewModelScope.launch {
            _uiAction.emit(MainScreenUiAction.CloseFeedBottomSheet)
            studentId?.let {
                _navigationEvent.emit(NavigationEvent.NavigateToOtherProfile(studentId))
            }
        }
    }

    fun onNavigateToShop(refillStreak: Boolean) {
        viewModelScope.launch {
            _navigationEvent.emit(
                NavigationEvent.NavigateToStore(
                    refillStreak
                )
            )
        }
    }

    fun onOpenLink(link: String) {
        utilProvider.openUrl(url = link, trackTag = getViewModelName())
    }

    fun openDeepLink(link: String?) {
        utilProvider.openDeepLink(
            url = link,
            trackTag = getViewModelName()
        )
    }

    // Runs at most once per splash visit. A null check result and any event that is not a version
    // check also set the flag, so the check is not repeated.
    internal suspend fun showNewVersionBottomSheet() {
        if(newVersionSheetAlreadyShown)return
        getAppVersionCheckUseCase.invoke(trackTag = getViewModelName())?.toAppEntryEventModel(resourceProvider = resourceProvider,)?.let {
            // A 100 ms delay comes after the state update and before the sheet action. The flag is
            // set only after emit returns.
            if(it is AppEntryEventModel.AppVersionCheckModel){
                _state.update { oldState ->
                    oldState.copy(
                        event = it,
                        showBottomSheet = true,
                        isForceUpdate = it.appVersionCheck.isForceUpdate
                    )
                }
                delay(100)
                _uiAction.emit(MainScreenUiAction.ShowFeedBottomSheet)
                newVersionSheetAlreadyShown = true
            } else {
                newVersionSheetAlreadyShown = true
            }
        } ?: run { newVersionSheetAlreadyShown = true }
    }

    // Dismisses the entry sheet and stores the version code as text; a null code is stored as
    // "null". The numeric argument is passed through unchanged.
    fun noMoreReminders(newVersionCode: Int?) {
        viewModelScope.launch {
            onDismissAppEntryEventSheet()
            setAppStateUseCase(
                "LATEST_APP_VERSION",
                -1308914750,
                newVersionCode.toString(),
                getViewModelName()
            )
        }
    }

    // Closes the sheet before reacting. The cast throws ClassCastException unless the current
    // event is SendCongratulations. No reaction is posted without a feed id.
    fun sendCongratulation() {
        viewModelScope.launch {
            _uiAction.emit(
                value = MainScreenUiAction.CloseFeedBottomSheet
            )
            val myEvent = _state.value.event ?: return@launch
            (myEvent as AppEntryEventModel.SendCongratulations).let {
                it.feedId?.let { feedId ->
                    postStudentFeedReactionUseCase(
                        feedId,
                        "CONFETTI".lowercase(),
                        getViewModelName()
                    )
                }
            }
        }
    }

    // Same steps as sendCongratulation, but it needs a GiftReceived event and posts the "heart"
    // reaction.
    fun givingThanks() {
        viewModelScope.launch {
            _uiAction.emit(
                value = MainScreenUiAction.CloseFeedBottomSheet
            )
            val myEvent = _state.value.event ?: return@launch
            (myEvent as AppEntryEventModel.GiftReceived).let {
                it.feedId?.let { feedId ->
                    postStudentFeedReactionUseCase(
                        feedId,
                        "HEART".lowercase(),
                        getViewModelName()
                    )
                }
            }
        }
    }

    fun onFriendlyQuestAction(message: FriendlyQuestMessageModel?) {
        viewModelScope.launch {
            // The cast throws unless the current event is a FriendlyQuestMessage. The message is
            // posted only when both the quest id and the message are present.
            val friendQuestId = (_state.value.event as AppEntryEventModel.FriendlyQuestMessage).friendQuestId
            if (friendQuestId != null) {
                message?.let { messageModel ->
                    postFriendQuestMessageUseCase(
                        questId = friendQuestId,
                        slug = messageModel.slug,
                        role = messageModel.type,
                        trackTag = getViewModelName(),
                    ).also {
                        if (it.isSuccessful()) {
                            (it as Response.Success).data?.let { serverExceptionMessageEntity ->

                            }
                        }
                    }
                }

            }
        }
    }

    // Sets the feed badge to the number of loaded feed items newer than the stored last action
    // date. With no stored date every item counts, and a missing feed or a parse failure gives 0.
    private fun showFeedBadge() {
        viewModelScope.launch {
            val lastActionDate: String? =
                getAppStateUseCase(
                    "LATEST_STUDENT_FEED_FOR_BADGE",
                    0,
                    getViewModelName(),
                )
            val feeds = mStudentFeeds?.feed
            val filteredFeeds =
                if (lastActionDate != null) filterFeeds(feeds, lastActionDate)
                else feeds
            _state.update { curState ->
                curState.copy(
                    bottomNavBadgeState = curState.bottomNavBadgeState.copy(
                        feed = filteredFeeds?.size ?: 0
                    )
                )
            }
        }
    }

    internal fun showBottomSheet() {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing happens while a sheet is already shown or onboarding is still needed.
            if(_state.value.showBottomSheet)return@launch
            if (needOnboarding) return@launch
            // A new event is chosen only when none is pending, so a pending event is shown again
            // rather than replaced.
            if(_state.value.event == null) {
                val appEventEntity = getLatestStudentFeedUseCase(
                    mStudentFeeds,
                    trackTag = getViewModelName()
                )?.toAppEntryEventModel(
                    resourceProvider
                )
                if (appEventEntity != null) {
                    // a silent in-app notification takes priority over a review request
                    val event = if (
                        inAppNotificationModel?.hasSilentNotification == true
                    ) {
                        AppEntryEventModel.InAppNotification(data = inAppNotificationModel)
                    } else if (reviewIntentTriggered) {
                        AppEntryEventModel.RegisterComment
                    } else {
                        appEventEntity
                    }
                    _state.update { oldState ->
                        oldState.copy(
                            event =
                                event
                        )
                    }
                } else {
                    // Without a feed event the order is reversed: the review request beats a
                    // silent in-app notification. Example: with both set, this branch picks
                    // RegisterComment, while the branch above picks InAppNotification.
                    _state.update { oldState ->
                        oldState.copy(
                            event =
                                if (reviewIntentTriggered) {
                                    AppEntryEventModel.RegisterComment
                                } else if (
                                    inAppNotificationModel?.hasSilentNotification == true
                                ) {
                                    AppEntryEventModel.InAppNotification(data = inAppNotificationModel)
                                }else {
                                    null
                                }
                        )
                    }
                }
            }

            // Read after any update above, so the check sees the event just chosen.
            val myState = _state.value
            if (myState.event == null) return@launch
            // Feed-type events stay pending in state but are shown only on the lesson screen.
            val isFeedOutsideLesson = !myState.screenState.inLesson && (myState.event.isFeedType())
            if (isFeedOutsideLesson) return@launch
            // A 100 ms delay comes before the state flag and the sheet action are set.
            delay(100)
            _state.update { curState ->
                curState.copy(
                    showBottomSheet = true
                )
            }
            _uiAction.emit(MainScreenUiAction.ShowFeedBottomSheet)
            // Once the sheet is shown, the review request and the stored in-app notification are
            // cleared so they do not trigger again. These writes use getTrackTag() instead of the
            // view model name.
            setAppStateUseCase("USER_IN_APP_REVIEW_REQUEST", "false", getTrackTag())
            setAppStateUseCase(
                key = "IN_APP_NOTIFICATION",
                value = InAppNotificationModel(),
                trackTag = getTrackTag()
            )
        }
    }

    // Closes the sheet for this session only; nothing is stored.
    fun onVpnSheetDismiss() {
        shouldShowVPNSheet = false
        viewModelScope.launch {
            _uiAction.emit(MainScreenUiAction.CloseVPNSheet)
        }
    }

    // Also stores the choice under VPN_SHEET_DO_NOT_SHOW_AGAIN before the sheet closes.
    fun onVpnSheetDoNotShowAgain() {
        shouldShowVPNSheet = false
        viewModelScope.launch {
            setAppStateUseCase(
                "VPN_SHEET_DO_NOT_SHOW_AGAIN",
                -1,
                "true",
                getViewModelName()
            )
            _uiAction.emit(MainScreenUiAction.CloseVPNSheet)
        }
    }

    // Dismisses the sheet with the register-comment flag, opens the app's market page in review
    // mode, and tracks the confirmation.
    fun onRegisterComment() {
        onDismissAppEntryEventSheet(registerCommentClicked = true)
        utilProvider.openAppInMarket(reviewMode = true, trackTag = getViewModelName())
        eventTracker.trackRatingRequestEngagement(action = "confirmed")
    }

    // Server time in seconds; 0 means it has not been fetched or the fetch failed.
    var serverTime: Long = 0
    // Device minus server time in milliseconds, measured when the fetch succeeded.
    var timeDif: Long = 0
    // elapsedRealtime at the successful fetch. It is monotonic, so it is not affected when the
    // wall clock is changed.
    private var serverTimeFetchedAt: Long = 0

    // The state flag ends up true only when auto time is reported on and the server time is
    // unknown or at least 5 minutes off. Otherwise it is false.
    fun onGlobalAutoTimeChanged(isGlobalAutoTime: Boolean) = Launch {
        var currentTime = 0L

        if(isGlobalAutoTime) {
            if (serverTime == 0L) {
                // A failed fetch leaves 0, so the next call tries again.
                serverTime = getApiTimeUseCase(getViewModelName()).successfulDataOrNull() ?: 0L
                if (serverTime > 0) {
                    timeDif = System.currentTimeMillis() - serverTime * 1000
                    serverTimeFetchedAt = SystemClock.elapsedRealtime()
                }
            }

            if (serverTime > 0L) {
                // The device clock is taken back to the moment of the fetch by the time elapsed
                // since then, so it can be compared with the fetched server time. timeDif keeps
                // the offset measured at the fetch.
                currentTime =
                    (System.currentTimeMillis() - (SystemClock.elapsedRealtime() - serverTimeFetchedAt)) / 1000

                // Example: fetched serverTime 1000 s when the device showed 1000000 ms. 60 s later
                // the clock reads 1060000 ms, which gives (1060000 - 60000) / 1000 = 1000 and a
                // difference of 0, so the time is valid. With the clock moved 10 minutes ahead the
                // result is 1600, which is 600 s off and fails the check.
                val isTimeValid = (abs(currentTime - serverTime)) < 5 * 60
                // A valid clock clears the flag and returns before the mismatch tracking runs.
                if (isTimeValid) {
                    _state.update { oldState ->
                        oldState.copy(isGlobalAutoTime = false)
                    }
                    return@Launch
                }
            }
        }

        // track a screen view when a date mismatch is first detected
        if(!state.value.isGlobalAutoTime && isGlobalAutoTime) {
            eventTracker.trackScreenView(screenName = "date_mismatch", screenClass = "interface")
        }

        // at this point at least one of these cases happened:
        // * isGlobalAutoTime was false
        // * server time is unknown or differs too much from the device time
        _state.update { oldState ->
            oldState.copy(isGlobalAutoTime = isGlobalAutoTime)
        }
    }
}
