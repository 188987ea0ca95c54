/*
 * Settings screen where the user picks the app's color theme: following the device, light or dark.
 * The first overload gets the ViewModel from Hilt, the second turns its state into composable
 * state and binds its handlers, and the third draws the UI from that state alone. Tapping the
 * theme row calls openDialog, and the dialog shows once state.openDialog is true. Choosing an
 * option sends the mode and its index (0 Auto, 1 Light, 2 Dark) to the ViewModel, sets
 * MainTheme.darkModeState directly, and then closes the dialog. Those indices must match the
 * selectItem checks in OpenDialog.
 */
package valsalio.amooz.feature_settings.screen.appearance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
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
import valsalio.amooz.common_domain.model.ThemeMode
import valsalio.amooz.feature_settings.component.ThemeNameItem

@Composable
fun AppearanceScreen(onExit: () -> Unit) {
    // The ViewModel comes from the Hilt-aware ViewModelStoreOwner in the composition, so it lives
    // beyond recomposition of this screen.
    val viewModel = hiltViewModel<AppearanceViewModel>()
    AppearanceScreen(viewModel, onExit)
}

@Composable
fun AppearanceScreen(viewModel: AppearanceViewModel, onExit: () -> Unit) {
    // The delegate reads the latest state value on each access, so the stateless overload below
    // recomposes whenever the ViewModel publishes a new AppearanceState.
    val state by viewModel.state.rememberStateWithLifecycle()

    // onThemeChanged is wrapped in a lambda and the two dialog handlers are passed as method
    // references. Each action is forwarded to the ViewModel unchanged.
    AppearanceScreen(
        state = state,
        onExit = onExit,
        onThemeChanged = { themeMode, selectItem -> viewModel.onThemeChanged(themeMode, selectItem) },
        openDialog = viewModel::openDialog,
        dismissDialog = viewModel::dismissDialog
    )
}

/**
 * Reads only from state and reports every action through its callbacks. The dialog's visibility
 * and the highlighted option change only after the ViewModel updates state through openDialog,
 * dismissDialog or onThemeChanged.
 */
@Composable
fun AppearanceScreen(
    state: AppearanceState,
    onExit: () -> Unit,
    onThemeChanged: (ThemeMode, Int) -> Unit,
    openDialog: () -> Unit,
    dismissDialog: () -> Unit
) {
    // isSystemInDarkTheme is composable and cannot be called inside the click lambdas. It is read
    // here, and the Auto branch below uses the value captured in this composition.
    val systemInDarkTheme = isSystemInDarkTheme()
    // A shake on this screen reports with an empty report model
    LocalShakeDetectorProvider.current.dataShakeDetected = {
        it(ReportModel())
    }
    // Logs a screen view under the names "appearance" and "settings".
    TrackScreenViewEvent(
        screenName = "appearance",
        screenClass = "settings"
    )

    // The root gets the flexible white background, window-safe padding and a Sentry tag for this
    // screen. The header's back arrow calls onExit.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_settings_appearance"),
        topBar = {
            SimpleHeader(
                title = stringResource(id = R.string.appearance),
                icon = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        },
        backgroundColor = MainTheme.colors.background,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // TextDirection.Content takes the layout direction from the string itself, so a
                // right-to-left label lines up from the right.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.color_theme),
                    style = MainTheme.typography.faTag.copy(textDirection = TextDirection.Content)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The card holds the single theme row, and also the dialog while it is open.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    shape = MainTheme.shapes.round10,
                    elevation = 2.dp,
                    backgroundColor = MainTheme.colors.whiteFlexible
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The whole row opens the dialog. composed lets remember run inside the
                        // modifier, so the interaction source survives recomposition. indication =
                        // null turns off the ripple, and clip keeps the row within the card's
                        // rounded shape.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 56.dp)
                                .clip(MainTheme.shapes.round10)
                                .composed {
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        enabled = true,
                                        onClick = { openDialog() }
                                    )
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives this group the width left over after the trailing
                            // "theme" label. A long current value is cut with an ellipsis on one
                            // line instead of pushing that label out.
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 8.dp, end = 16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // The chevron is only decoration, so it has no content
                                // description.
                                Image(
                                    modifier = Modifier.size(24.dp),
                                    painter = painterResource(R.drawable.ic_chevron_left_black_24dp),
                                    contentDescription = null,
                                    contentScale = ContentScale.Inside
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    modifier = Modifier
                                        .wrapContentSize(),
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1,
                                    text = when (state.themeMode) {
                                        // Because this when is used as an expression with no else
                                        // branch, it must cover every ThemeMode. Adding a mode
                                        // will not compile until a label is added here.
                                        ThemeMode.Auto -> {
                                            stringResource(id = R.string.based_on_device_settings)
                                        }

                                        ThemeMode.Light -> {
                                            stringResource(id = R.string.light)
                                        }

                                        ThemeMode.Dark -> {
                                            stringResource(id = R.string.dark)
                                        }
                                    },
                                    style = MainTheme.typography.faTag
                                )
                            }
                            // This is the fixed label on the row's trailing side, kept to one
                            // unwrapped line.
                            Text(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                textAlign = TextAlign.End,
                                softWrap = false,
                                maxLines = 1,
                                text = stringResource(id = R.string.theme),
                                style = MainTheme.typography.faBody
                            )
                        }
                        // The dialog shows only while state.openDialog is true. Closing it depends
                        // on dismissDialog reaching the ViewModel and clearing that flag.
                        if (state.openDialog) {
                            OpenDialog(
                                selectItem = state.selectItem,
                                dismissDialog = dismissDialog,
                                onSelectedItem = { themeMode ->
                                    when (themeMode) {
                                        // Index 1 is the value OpenDialog compares with selectItem
                                        // for Light. darkModeState is written here as well as
                                        // passed to the ViewModel.
                                        ThemeMode.Light -> {
                                            onThemeChanged(themeMode, 1)
                                            MainTheme.darkModeState = false
                                        }

                                        // Index 2 marks Dark as selected in OpenDialog, and
                                        // darkModeState is forced to true.
                                        ThemeMode.Dark -> {
                                            onThemeChanged(themeMode, 2)
                                            MainTheme.darkModeState = true
                                        }

                                        // Index 0 marks Auto. The dark flag uses the system value
                                        // from the last composition, so a system change after that
                                        // is not picked up by this handler.
                                        ThemeMode.Auto -> {
                                            onThemeChanged(themeMode, 0)
                                            // Follow the current system setting
                                            MainTheme.darkModeState = systemInDarkTheme
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    )
}

/**
 * Shows three options and highlights the one whose index equals selectItem (0 Auto, 1 Light, 2
 * Dark). Any other value highlights none. Cancel only calls dismissDialog and changes nothing.
 */
@Composable
fun OpenDialog(selectItem: Int, dismissDialog: () -> Unit, onSelectedItem: (ThemeMode) -> Unit) {
    CustomAlertDialog(
        title = stringResource(id = R.string.color_theme),
        dismissText = stringResource(id = R.string.cancel),
        onDismiss = { dismissDialog() },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // Each option reports its mode before calling dismissDialog, so the change is sent
                // even though the dialog closes in the same click.
                ThemeNameItem(
                    modifier = Modifier,
                    title = stringResource(id = R.string.based_on_device_settings),
                    selected = selectItem == 0,
                    onClick = {
                        onSelectedItem(ThemeMode.Auto)
                        dismissDialog()
                    }
                )
                ThemeNameItem(
                    modifier = Modifier,
                    title = stringResource(id = R.string.light),
                    selected = selectItem == 1,
                    onClick = {
                        onSelectedItem(ThemeMode.Light)
                        dismissDialog()
                    }
                )
                ThemeNameItem(
                    modifier = Modifier,
                    title = stringResource(id = R.string.dark),
                    selected = selectItem == 2,
                    onClick = {
                        onSelectedItem(ThemeMode.Dark)
                        dismissDialog()
                    }
                )
            }
        })
}
