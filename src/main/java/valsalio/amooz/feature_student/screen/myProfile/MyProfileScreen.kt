/*
 * Renders the student's own profile screen through three Compose overloads, each narrowing what
 * the next one needs. The outer overload gets a Hilt view model. The middle one reads that view
 * model's state and binds its methods as callbacks. The innermost one draws only from a
 * MyProfileState snapshot plus callbacks. That inner layer collects one-off UI actions into
 * snackbars, registers a shake handler, and stacks the profile, statistics, level, calendar,
 * suggestions, achievements, badges and invite sections in one scrolling column inside
 * HintScaffold. PersianChainCalender turns the Gregorian gained-XP dates into Jalali dates before
 * handing them to the calendar hint.
 */
package valsalio.amooz.feature_student.screen.myProfile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.sentry.compose.SentryModifier.sentryTag
import ir.huri.jcal.JalaliCalendar
import java.util.GregorianCalendar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.calender.model.SimpleDate
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.SeeMoreRow
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.compose.isOnTop
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.util.cefrLevel
import valsalio.amooz.common_domain.util.follow_count
import valsalio.amooz.common_domain.util.followed_by_count
import valsalio.amooz.feature_shared.HintScaffold
import valsalio.amooz.feature_shared.PersianChainCalenderHint
import valsalio.amooz.feature_student.component.Achievement
import valsalio.amooz.feature_student.component.Badges
import valsalio.amooz.feature_student.component.CefrLevelCard
import valsalio.amooz.feature_student.component.InviteFriendCard
import valsalio.amooz.feature_student.component.LearningStatistics
import valsalio.amooz.feature_student.component.LearningStatistics2
import valsalio.amooz.feature_student.component.ProfileCard
import valsalio.amooz.feature_student.component.SuggestedFriends
import valsalio.amooz.feature_student.model.CefrLevelModel
import valsalio.amooz.feature_student.model.SimpleDateModel
import valsalio.amooz.feature_student.model.StudentSuggestionModel

/**
 * Entry point for navigation: callers pass only route lambdas, and every one of them is forwarded
 * unchanged to the overload that takes a view model.
 */
@Composable
fun MyProfileScreen(
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
    navigateToSettings: () -> Unit,
    navigateToSuggestedFriends: () -> Unit,
    navigateToEditProfile: () -> Unit,
    navigateToDailyGoal: () -> Unit,
    navigateToFollowers: (followCount: Int, firstName: String, canFollow: Boolean) -> Unit,
    navigateToFollowings: (followingCount: Int, firstName: String, canFollow: Boolean) -> Unit,
    navigateToCefrLevel: (currentStorageXp: Float) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onInviteFriends: () -> Unit,
    onOpenAchievements: (achievementId: Int) -> Unit,
    onOpenBadges: (badgeId: Int) -> Unit,
    onOpenReward: (achievementId: Int) -> Unit,
) {
    // hiltViewModel resolves the instance from the current ViewModelStoreOwner, so recompositions
    // get the same view model and its state instead of creating a new one.
    val viewModel = hiltViewModel<MyProfileViewModel>()
    MyProfileScreen(
        viewModel = viewModel,
        onOpenCrisp = onOpenCrisp,
        onExit = onExit,
        navigateToSettings = navigateToSettings,
        navigateToSuggestedFriends = navigateToSuggestedFriends,
        navigateToEditProfile = navigateToEditProfile,
        navigateToDailyGoal = navigateToDailyGoal,
        navigateToFollowers = navigateToFollowers,
        navigateToFollowings = navigateToFollowings,
        navigateToCefrLevel = navigateToCefrLevel,
        onOpenOtherProfile = onOpenOtherProfile,
        onOpenAchievements = onOpenAchievements,
        onOpenBadges = onOpenBadges,
        onOpenReward = onOpenReward,
        onInviteFriends = onInviteFriends,
    )
}

/**
 * Binds a MyProfileViewModel to the stateless layout; owner defaults to the composition's
 * lifecycle owner and is only used to register the on-top handler.
 */
@Composable
fun MyProfileScreen(
    viewModel: MyProfileViewModel,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
    navigateToSettings: () -> Unit,
    navigateToSuggestedFriends: () -> Unit,
    navigateToEditProfile: () -> Unit,
    navigateToDailyGoal: () -> Unit,
    navigateToFollowers: (followCount: Int, firstName: String, canFollow: Boolean) -> Unit,
    navigateToFollowings: (followingCount: Int, firstName: String, canFollow: Boolean) -> Unit,
    navigateToCefrLevel: (currentStorageXp: Float) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenAchievements: (achievementId: Int) -> Unit,
    onOpenBadges: (badgeId: Int) -> Unit,
    onOpenReward: (achievementId: Int) -> Unit,
    onInviteFriends: () -> Unit,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // Reading through the delegate means each new state value recomposes this function and pushes
    // a fresh snapshot down to the stateless overload.
    val state by viewModel.state.rememberStateWithLifecycle()
    // Hands the view model's onScreenOnTop handler to isOnTop on the given lifecycle owner.
    owner.isOnTop(viewModel::onScreenOnTop)
    // The stateless layer's achievements and badges callbacks take no id, so these wrappers always
    // open the routes with id 0; onOpenReward is forwarded as onGetReward with its achievement id
    // intact.
    MyProfileScreen(
        state = state,
        uiActionSharedFlow = viewModel.uiAction,
        onExit = onExit,
        onOpenCrisp = onOpenCrisp,
        navigateToSettings = navigateToSettings,
        navigateToSuggestedFriends = navigateToSuggestedFriends,
        navigateToEditProfile = navigateToEditProfile,
        navigateToDailyGoal = navigateToDailyGoal,
        xpAnimationPlayed = viewModel::xpAnimationPlayed,
        retryLoadingData = viewModel::retryLoadingData,
        onDismissSuggestion = viewModel::onDismissSuggestion,
        onFollow = viewModel::onFollow,
        navigateToFollowers = navigateToFollowers,
        navigateToFollowings = navigateToFollowings,
        navigateToCefrLevel = navigateToCefrLevel,
        onOpenOtherProfile = onOpenOtherProfile,
        onOpenAchievements = { onOpenAchievements(0) },
        onOpenBadges = { onOpenBadges(0) },
        onGetReward = onOpenReward,
        onInviteFriends = onInviteFriends,
        onAchievementVisible = viewModel::onAchievementVisible,
    )
}

/**
 * Depends only on its arguments, so any MyProfileState and action flow can drive the whole layout
 * without a view model.
 */
@Composable
fun MyProfileScreen(
    state: MyProfileState,
    uiActionSharedFlow: SharedFlow<MyProfileUiAction>,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    navigateToSettings: () -> Unit,
    navigateToSuggestedFriends: () -> Unit,
    navigateToEditProfile: () -> Unit,
    navigateToDailyGoal: () -> Unit,
    xpAnimationPlayed: () -> Unit,
    retryLoadingData: () -> Unit,
    onDismissSuggestion: (removedItem: StudentSuggestionModel) -> Unit,
    onFollow: (indexToChange: Int, changingItem: StudentSuggestionModel) -> Unit,
    navigateToFollowers: (followCount: Int, firstName: String, canFollow: Boolean) -> Unit,
    navigateToFollowings: (followingCount: Int, firstName: String, canFollow: Boolean) -> Unit,
    navigateToCefrLevel: (currentStorageXp: Float) -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onOpenAchievements: () -> Unit,
    onOpenBadges: () -> Unit,
    onGetReward: (achievementId: Int) -> Unit,
    onInviteFriends: () -> Unit,
    onAchievementVisible: (Boolean) -> Unit,
) {
    // The snackbar host is read here because composition locals can only be read in composable
    // scope, not inside the coroutine below.
    val snackbarHostState = LocalSnackBarProvider.current
    TrackScreenViewEvent("my_profile", "profile")
    // Keyed on Unit, so collection starts once when this enters composition, is cancelled when it
    // leaves, and is not restarted on state changes.
    LaunchedEffect(Unit) {
        // A SharedFlow's collect never completes on its own, so this collector stays active for
        // the whole lifetime of the effect.
        uiActionSharedFlow.collect(
            SnackBarActionCollector(
                localSnackBar = snackbarHostState,
            )
        )
    }
    // The shake handler is set during composition, so it is set again on every recomposition of
    // this function.
    val sensorDetector = LocalShakeDetectorProvider.current
    sensorDetector.apply {
        // The handler receives a callback and invokes it with a ReportModel built from its default
        // arguments.
        setDataShakeDetected {
            it(ReportModel())
        }
    }

    // HintScaffold receives the loading state and the retry action, so failed loads are retried
    // through the view model's retryLoadingData.
    HintScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .padding(WindowInsets.statusBars.asPaddingValues())
            .sentryTag("screen_profile"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.profile),
                secondIcon = painterResource(R.drawable.ic_settings_black_24),
                onSecondActionClick = navigateToSettings,
            )
        },
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        onRetryClick = retryLoadingData,
        onOpenCrisp = onOpenCrisp,
    ) {
        // Reports whether achievements are shown whenever the list changes
        LaunchedEffect(state.achievementsProcessed) {
            // Null and empty lists both report false; a list with one item reports true.
            onAchievementVisible(!state.achievementsProcessed.isNullOrEmpty())
        }
        // The column is not lazy, so every section is composed at once; rememberScrollState keeps
        // the scroll offset across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When attributes are missing, both follow counts fall back to 0, so the card still
            // renders before the data arrives.
            ProfileCard(
                model = state.userDetail,
                navigateToEditProfile = navigateToEditProfile,
                null,
                navigateToFollowers = navigateToFollowers,
                navigateToFollowings = navigateToFollowings,
                followingsCount = state.attributes?.let {
                    it.follow_count()
                } ?: 0,
                followersCount = state.attributes?.let {
                    it.followed_by_count()
                } ?: 0,
            )

            RoundedButton(
                modifier = Modifier.padding(16.dp),
                text = stringResource(R.string.new_friend),
                icon = painterResource(id = R.drawable.person_add),
                backgroundColor = MainTheme.colors.primary,
                onClick = navigateToSuggestedFriends
            )

            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                text = stringResource(R.string.lesrningStatistics),
                textAlign = TextAlign.End,
                style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.grey1)
            )
            // The played flag from state and the callback into the view model are passed as a
            // pair, so the card can report that the XP animation ran and later read that fact
            // back.
            LearningStatistics(
                toDayScore = state.toDayScore,
                lastDailyXp = state.lastDailyXp,
                dailyGoal = state.dailyGoal,
                animationPlayed = state.xpAnimationPlayed,
                onAnimationPlayed = xpAnimationPlayed,
                onClick = navigateToDailyGoal,
            )

            // A null total score is shown as 0.
            LearningStatistics2(
                score = state.totalScore ?: 0,
                streakDays = state.continuousChain,
            )
            // With no attributes, the level falls back to 0F for both the displayed model and the
            // click. For example, null attributes build CefrLevelModel.from(0F) and navigate with
            // 0F. The click reads state again when it fires, not when the card was composed.
            CefrLevelCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .padding(top = 16.dp),
                title = stringResource(R.string.my_level),
                cefrLevelWithProgressModel = CefrLevelModel.from(
                    state.attributes?.let { it.cefrLevel() } ?: 0F
                ),
                onClick = {
                    navigateToCefrLevel(state.attributes?.cefrLevel() ?: 0F)
                }
            )
            // Draws nothing when gainedXps is null.
            PersianChainCalender(state.gainedXps)
            // Shown only while some suggestion has not been dismissed. Three suggestions with two
            // in deletedList show the section; three with three hide it. A null list fails the ==
            // true check and hides it as well.
            if (state.friendSuggestions?.isNotEmpty() == true && state.deletedList.size != state.friendSuggestions.size) {
                SeeMoreRow(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    title = stringResource(id = R.string.suggestedFriends),
                    onClick = navigateToSuggestedFriends
                )

                SuggestedFriends(
                    modifier = Modifier.fillMaxWidth(),
                    friendSuggestions = state.friendSuggestions,
                    deletedList = state.deletedList,
                    onDismissClick = onDismissSuggestion,
                    onFollow = onFollow,
                    onOpenOtherProfile = onOpenOtherProfile,
                )
            }
            // The heading and the Achievement section below are always composed, even when the
            // list is null or empty.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.achivments),
                textAlign = TextAlign.End,
                style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.grey1)
            )
            Achievement(
                list = state.achievementsProcessed,
                onOpenAchievements = onOpenAchievements,
                onGetReward = onGetReward,
            )
            // Unlike achievements, the badges section is left out entirely when the list is null
            // or empty.
            if (!state.badges.isNullOrEmpty()) {
                Badges(
                    list = state.badges,
                    onOpenBadges = onOpenBadges,
                )
            }

            InviteFriendCard(
                onInviteFriends = onInviteFriends,
            )

            Spacer(modifier = Modifier.height(88.dp))
        }
    }
}

/**
 * Maps each dated XP entry to a Jalali SimpleDate; a null list skips both the mapping and the
 * hint.
 */
@Composable
fun PersianChainCalender(list: ImmutableList<SimpleDateModel>?) {
    list?.map {
        // A new JalaliCalendar is created for each entry, and fromGregorian fills it from that
        // entry's date.
        val cal = JalaliCalendar()
        // GregorianCalendar months are zero-based, so the model's 1-based month is reduced by one;
        // model month 3 becomes calendar month 2, which is March.
        cal.fromGregorian(GregorianCalendar(it.year, it.month - 1, it.day))
        // The Jalali month is stored shifted down by one, the same offset applied to the Gregorian
        // input; gained_xp is carried over as goal, and the day percent and frozen flag are copied
        // unchanged.
        SimpleDate(
            year = cal.year,
            month = cal.month - 1,
            day = cal.day,
            dayPercent = it.dayPercent,
            goal = it.gained_xp,
            isFrozen = it.isFrozen,
        )
    }?.toImmutableList()?.let { PersianChainCalenderHint(Modifier, it, 1) }
}
