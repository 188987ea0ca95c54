/*
 * Builds the main settings screen from three layered `SettingScreen` overloads. The outermost one
 * gets a Hilt-provided `SettingViewModel`. The middle one reads its state, listens for its UI
 * actions and binds its methods to callbacks. The innermost one is stateless and only draws groups
 * of `SettingItem` rows plus two confirmation dialogs. Navigation is routed through the caller's
 * lambdas, while dialog visibility lives in `SettingState`. A row tap calls a `show…Dialog` method
 * on the view model, the resulting state flag makes the dialog appear, and its confirm or dismiss
 * button calls back into the view model.
 */
package valsalio.amooz.feature_settings.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_settings.component.SettingItem
import valsalio.amooz.feature_settings.model.SettingItemModel
import valsalio.amooz.feature_settings.model.SettingType

/**
 * Entry point for navigation code. It only supplies the view model, so callers pass plain lambdas
 * and never touch Hilt.
 */
@Composable
fun SettingScreen(
    onExit: () -> Unit,
    navigateToDailyGoal: () -> Unit,
    navigateToStore: () -> Unit,
    navigateToGeneralSetting: () -> Unit,
    navigateToAppearance: () -> Unit,
    navigateToNotificationAndReminders: () -> Unit,
    navigateToLessonPlayer: () -> Unit,
    navigateToLeitner: () -> Unit,
    navigateToComment: () -> Unit,
    navigateToIntroduce: () -> Unit,
    navigateToAboutUs: () -> Unit,
    signOut: () -> Unit,
    onOpenUnSafeDirectPurchase: () -> Unit,
    navigateToReport: () -> Unit,
    navigateToCommunication: () -> Unit,
) {
    // `hiltViewModel` scopes the instance to the current navigation back stack entry, so
    // recompositions reuse the same view model and state.
    val viewModel = hiltViewModel<SettingViewModel>()
    // Every argument is passed by name, so the overloads can order their parameters differently
    // (for example `navigateToReport` and `navigateToCommunication`) without mixing them up.
    SettingScreen(
        viewModel = viewModel,
        onExit = onExit,
        navigateToDailyGoal = navigateToDailyGoal,
        navigateToStore = navigateToStore,
        navigateToGeneralSetting = navigateToGeneralSetting,
        navigateToAppearance = navigateToAppearance,
        navigateToNotificationAndReminders = navigateToNotificationAndReminders,
        navigateToLessonPlayer = navigateToLessonPlayer,
        navigateToLeitner = navigateToLeitner,
        navigateToComment = navigateToComment,
        navigateToIntroduce = navigateToIntroduce,
        navigateToAboutUs = navigateToAboutUs,
        signOut = signOut,
        onOpenUnSafeDirectPurchase = onOpenUnSafeDirectPurchase,
        navigateToReport = navigateToReport,
        navigateToCommunication = navigateToCommunication
    )
}

/**
 * Bridges the view model to the stateless UI: it turns its state flow into Compose state and its
 * methods into plain callbacks.
 */
@Composable
fun SettingScreen(
    viewModel: SettingViewModel,
    onExit: () -> Unit,
    navigateToDailyGoal: () -> Unit,
    navigateToStore: () -> Unit,
    navigateToGeneralSetting: () -> Unit,
    navigateToAppearance: () -> Unit,
    navigateToNotificationAndReminders: () -> Unit,
    navigateToLessonPlayer: () -> Unit,
    navigateToLeitner: () -> Unit,
    navigateToComment: () -> Unit,
    navigateToIntroduce: () -> Unit,
    navigateToAboutUs: () -> Unit,
    signOut: () -> Unit,
    navigateToCommunication: () -> Unit,
    navigateToReport: () -> Unit,
    onOpenUnSafeDirectPurchase: () -> Unit,
) {
    // Reading through the `by` delegate means each new `SettingState` value recomposes this
    // function and redraws the screen below with it.
    val state by viewModel.state.rememberStateWithLifecycle()
    // Keyed on `Unit`, the effect starts once when this composable enters composition and is
    // cancelled when it leaves. Recomposition does not restart the collection.
    LaunchedEffect(key1 = Unit) {
        // `collect` suspends for as long as the effect lives, passing each emitted UI action to a
        // collector built from the `signOut` given at the first composition. A later, different
        // `signOut` lambda is not picked up here.
        viewModel.uiAction.collect(SettingScreenSignOutCollector(signOut))
    }
    // This assignment runs on every recomposition, so the view model always holds the newest
    // `signOut` lambda, unlike the collector above.
    viewModel.signOutFun = signOut
    // The dialog confirm for sign-out is bound to `viewModel::signOut`, not to the caller's
    // `signOut`. The caller's lambda is reached only through the view model via `uiAction` or
    // `signOutFun`.
    SettingScreen(
        state = state,
        onExit = onExit,
        navigateToDailyGoal = navigateToDailyGoal,
        navigateToStore = navigateToStore,
        navigateToGeneralSetting = navigateToGeneralSetting,
        navigateToAppearance = navigateToAppearance,
        navigateToNotificationAndReminders = navigateToNotificationAndReminders,
        navigateToLeitner = navigateToLeitner,
        navigateToLessonPlayer = navigateToLessonPlayer,
        navigateToComment = navigateToComment,
        navigateToCommunication = navigateToCommunication,
        navigateToIntroduce = navigateToIntroduce,
        navigateToAboutUs = navigateToAboutUs,
        onOpenUnSafeDirectPurchase = onOpenUnSafeDirectPurchase,
        navigateToReport = navigateToReport,
        signOut = viewModel::signOut,
        clearDatabase = viewModel::clearDatabase,
        showClearDatabaseDialog = viewModel::showClearDatabaseDialog,
        showLogOutDialog = viewModel::showLogOutDialog,
        dismissLogoutDialog = viewModel::dismissLogoutDialog,
        dismissClearDatabaseDialog = viewModel::dismissClearDatabaseDialog
    )
}

/**
 * Stateless layout. Everything it shows comes from `state`, and every interaction leaves through a
 * callback, so it can be previewed or tested with a hand-made `SettingState`.
 */
@Composable
fun SettingScreen(
    state: SettingState,
    onExit: () -> Unit,
    navigateToDailyGoal: () -> Unit,
    navigateToStore: () -> Unit,
    navigateToGeneralSetting: () -> Unit,
    navigateToAppearance: () -> Unit,
    navigateToNotificationAndReminders: () -> Unit,
    navigateToLeitner: () -> Unit,
    navigateToLessonPlayer: () -> Unit,
    navigateToComment: () -> Unit,
    navigateToCommunication: () -> Unit,
    navigateToIntroduce: () -> Unit,
    navigateToAboutUs: () -> Unit,
    onOpenUnSafeDirectPurchase: () -> Unit,
    navigateToReport: () -> Unit,
    signOut: () -> Unit,
    clearDatabase: () -> Unit,
    showClearDatabaseDialog: () -> Unit,
    showLogOutDialog: () -> Unit,
    dismissLogoutDialog: () -> Unit,
    dismissClearDatabaseDialog: () -> Unit
) {
    // This runs directly in composition, not inside an effect, so the shake handler is set again
    // on every recomposition. The handler receives a callback `it` and always invokes it with a
    // default `ReportModel()`.
    LocalShakeDetectorProvider.current.setDataShakeDetected {
        it(ReportModel())
    }
    // Records a screen view with the two fixed labels "all_settings" and "settings".
    TrackScreenViewEvent("all_settings", "settings")
    // Modifier order matters: `background` comes before `windowSafesPadding`, so the colour also
    // fills the inset area, and the padding only shrinks the content.
    BaseScaffold(
        modifier = Modifier.background(MainTheme.colors.whiteFlexible).windowSafesPadding().sentryTag("screen_settings"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.setting),
                onActionClick = onExit,
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp)
            )
        },
        backgroundColor = MainTheme.colors.background,
    ) { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each group is separated by a 24 dp spacer, and the list ends with a 32 dp spacer.
            Spacer(Modifier.height(24.dp))
            // A single-row group. The action ignores both arguments, because only one item can
            // produce it.
            SettingItem(
                items = arrayListOf(
                    SettingItemModel(
                        title = stringResource(R.string.edit_daily_goal),
                        icon = R.drawable.ic_daily_goal,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                        navigationIconColor = MainTheme.colors.icon2,
                        type = SettingType.DailyGoal
                    )
                ),
                action = { _, _ ->
                    navigateToDailyGoal()
                }
            )
            Spacer(Modifier.height(24.dp))
            // `isDirectPurchaseSafe` decides both the row's title and its destination. For
            // example, `false` shows the `getApp` string, and a tap calls
            // `onOpenUnSafeDirectPurchase` instead of `navigateToStore`.
            SettingItem(
                items = arrayListOf(
                    SettingItemModel(
                        title = stringResource(
                            if (state.isDirectPurchaseSafe) R.string.store else R.string.getApp
                        ),
                        icon = R.drawable.ic_store,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                        navigationIconColor = MainTheme.colors.icon2,
                        type = SettingType.Store

                    )
                ),
                action = { _, _ ->
                    if (state.isDirectPurchaseSafe) {
                        // Branch taken when direct purchase is marked safe: the in-app store
                        // screen.
                        navigateToStore()
                    } else {
                        // Branch taken when direct purchase is not marked safe.
                        onOpenUnSafeDirectPurchase()
                    }
                }
            )
            Spacer(Modifier.height(24.dp))
            // Another single-row group whose action always goes to the general settings screen.
            SettingItem(
                items = arrayListOf(
                    SettingItemModel(
                        title = stringResource(R.string.general),
                        icon = R.drawable.ic_setting,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                        navigationIconColor = MainTheme.colors.icon2,
                        type = SettingType.General

                    )
                ),
                action = { _, _ ->
                    navigateToGeneralSetting()
                }
            )
            Spacer(Modifier.height(24.dp))
            // Four rows share one `action`, which tells them apart by the `SettingType` of the
            // tapped item.
            SettingItem(
                items = arrayListOf(
                    SettingItemModel(
                        title = stringResource(R.string.appearance),
                        icon = R.drawable.ic_appearance,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                        navigationIconColor = MainTheme.colors.icon2,
                        type = SettingType.Appearance
                    ),
                    SettingItemModel(
                        title = stringResource(R.string.notifications_and_reminders),
                        icon = R.drawable.ic_notification,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                        navigationIconColor = MainTheme.colors.icon2,
                        type = SettingType.NotificationAndReminders
                    ),
                    SettingItemModel(
                        title = stringResource(R.string.lesson_player),
                        icon = R.drawable.ic_lesson_player_setting,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                        navigationIconColor = MainTheme.colors.icon2,
                        type = SettingType.LessonPlayer

                    ),
                    SettingItemModel(
                        title = stringResource(R.string.gaph_title_leitner),
                        icon = R.drawable.ic_leitner_setting,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                        navigationIconColor = MainTheme.colors.icon2,
                        type = SettingType.Leitner

                    )
                ),
                action = { type, _ ->
                    when (type) {
                        // Each `SettingType` maps to exactly one navigation callback, so adding a
                        // row here also needs a matching branch, or the `else` silently ignores
                        // the tap.
                        SettingType.Appearance -> navigateToAppearance()
                        SettingType.NotificationAndReminders -> navigateToNotificationAndReminders()
                        SettingType.Leitner -> navigateToLeitner()
                        SettingType.LessonPlayer -> navigateToLessonPlayer()
                        else -> Unit
                    }
                }
            )
            // Spacer before the last group, which mixes navigation rows with the sign-out row.
            Spacer(Modifier.height(24.dp))
            // In this group only the Communication row uses the open-in-new icon, the blue tint
            // and its own horizontal `paddingItem`. The other rows use the chevron with `icon2`
            // tint.
            SettingItem(
                items = arrayListOf(
                    SettingItemModel(
                        title = stringResource(R.string.contact_support),
                        icon = R.drawable.ic_communication,
                        navigationIcon = R.drawable.ic_open_in_new_black_24dp,
                        navigationIconColor = MainTheme.colors.systemColorBlue,
                        paddingItem = PaddingValues(horizontal = 16.dp),
                        type = SettingType.Communication
                    ),
                    SettingItemModel(
                        title = stringResource(R.string.introduce_to_friends),
                        icon = R.drawable.ic_share,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                        navigationIconColor = MainTheme.colors.icon2,
                        type = SettingType.Introduce
                    ),
                    SettingItemModel(
                        title = stringResource(R.string.report),
                        icon = R.drawable.ic_report_settings,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                        navigationIconColor = MainTheme.colors.icon2,
                        type = SettingType.Report
                    ),
                    SettingItemModel(
                        title = stringResource(R.string.about_us),
                        icon = R.drawable.ic_about_us,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                        navigationIconColor = MainTheme.colors.icon2,
                        type = SettingType.AboutUs
                    ),
                    SettingItemModel(
                        title = stringResource(R.string.sign_out),
                        icon = R.drawable.ic_sign_out,
                        navigationIcon = R.drawable.ic_chevron_left_black_24dp,
                        navigationIconColor = MainTheme.colors.icon2,
                        type = SettingType.SignOut,
                        checked = true
                    )
                ),
                action = { type, submit ->
                    when (type) {
                        // The second lambda argument, `submit`, is ignored for all types except
                        // `SignOut`.
                        SettingType.AboutUs -> navigateToAboutUs()
                        SettingType.Comment -> navigateToComment()
                        SettingType.Communication -> navigateToCommunication()
                        SettingType.Introduce -> navigateToIntroduce()
                        SettingType.Report -> navigateToReport()
                        SettingType.ClearCache -> showClearDatabaseDialog()
                        // The SignOut row is the only one here created with `checked = true`.
                        SettingType.SignOut -> {
                            // When `SettingItem` reports `submit` as true, the clear-database
                            // dialog opens. Otherwise the logout confirmation opens.
                            if (submit)
                                showClearDatabaseDialog()
                            else
                                showLogOutDialog()
                        }
                        else -> Unit
                    }
                }
            )
            // The dialog stays composed only while the view model keeps `isLogOutDialogVisible`
            // true. Confirming calls `viewModel::signOut`, passed in from the middle overload.
            if (state.isLogOutDialogVisible) SignOutDialog(dismissDialog = dismissLogoutDialog, signOut = signOut)
            // Independent of the logout flag, so if both flags are true at once, both dialogs are
            // composed in this order.
            if (state.isCleanDatabaseDialogVisible) CleanDataBaseDialog(dismissDialog = dismissClearDatabaseDialog, clearDatabase = clearDatabase)
            // Trailing space at the end of the scrolling content.
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * Asks the user to confirm signing out. The confirm button is drawn in the theme's error colour to
 * mark it as the destructive choice.
 */
@Composable
fun SignOutDialog(
    dismissDialog: () -> Unit,
    signOut: () -> Unit,
) {
    // Dismiss and confirm are wired straight to the given callbacks. This dialog does not hide
    // itself, so closing it depends on the caller's state changing.
    CustomAlertDialog(
        title = stringResource(R.string.sign_out_from_account),
        description = stringResource(R.string.sign_out_description),
        onDismiss = dismissDialog,
        onConfirm = signOut,
        confirmText = stringResource(R.string.yes_exit),
        dismissText = stringResource(R.string.no_back),
        confirmColor = MainTheme.colors.error
    )
}

/**
 * Asks the user to confirm clearing stored data, in the same way as `SignOutDialog`.
 */
@Composable
fun CleanDataBaseDialog(
    dismissDialog: () -> Unit,
    clearDatabase: () -> Unit,
) {

    // Uses `systemColorBlue` for the confirm button instead of the error colour used for sign-out.
    // The dismiss label is the plain `back` string.
    CustomAlertDialog(
        title = stringResource(R.string.ClearCache),
        description = stringResource(R.string.ClearCache_description),
        onDismiss = dismissDialog,
        onConfirm = clearDatabase,
        confirmText = stringResource(R.string.yes_clear),
        dismissText = stringResource(R.string.back),
        confirmColor = MainTheme.colors.systemColorBlue
    )
}
