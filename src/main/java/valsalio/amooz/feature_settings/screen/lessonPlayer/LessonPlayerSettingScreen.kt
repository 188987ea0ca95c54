/*
 * Builds the lesson player settings screen in Compose. Two thin overloads get a view model from
 * Hilt and unwrap it into a state snapshot and callbacks. The stateless overload draws up to three
 * setting groups (text, audio and video, media loading) from lists in that state. Each tap does
 * one of three things: it navigates away, it sends a toggled copy of the current
 * MediacastSettingModel through onUpdateSetting, or it asks the view model to show a dialog.
 * Actions arriving on uiAction set the local flags that pick which choice dialog is drawn.
 * OpenDialog lists every entry of an enum with a radio button. PlaybackSpeedDialog keeps a local
 * slider value until a preset is tapped or save is pressed.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.DualFontStyleText
import valsalio.amooz.common.component.PlaybackSpeedSlider
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.media.LearningWithoutLeitnerStyle
import valsalio.amooz.common.model.media.MediaContentType
import valsalio.amooz.common.model.media.MediaLoadMode
import valsalio.amooz.common.model.media.MediaPlaybackSpeed
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.common.model.media.LineTrackType
import valsalio.amooz.common.model.media.getSpeed
import valsalio.amooz.common.model.media.getTitle
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_settings.component.SettingItem
import valsalio.amooz.feature_settings.model.SettingItemModel
import valsalio.amooz.feature_settings.model.SettingType

/**
 * Navigation entry point. It takes the view model from Hilt, which scopes it to the nearest
 * ViewModelStoreOwner, so the settings state is shared by everything under that owner.
 */
@Composable
fun LessonPlayerSettingScreen(
    onExit: () -> Unit,
    navigateTextSizeAndFont: (isEnglish: Boolean) -> Unit,
    navigateToLessonPlayerLineSpacing: () -> Unit,
) {
    val model: LessonPlayerSettingViewModel = hiltViewModel()
    // The arguments are positional and follow the next overload's parameter order, where onExit
    // comes last. That differs from this function's own order, so reordering parameters in either
    // overload must keep these in step.
    LessonPlayerSettingScreen(
        model,
        navigateTextSizeAndFont,
        navigateToLessonPlayerLineSpacing,
        onExit
    )
}

/**
 * Bridges the view model to the stateless screen, so nothing below depends on the view model type.
 */
@Composable
fun LessonPlayerSettingScreen(
    viewModel: LessonPlayerSettingViewModel,
    navigateTextSizeAndFont: (isEnglish: Boolean) -> Unit,
    navigateToLessonPlayerLineSpacing: () -> Unit,
    onExit: () -> Unit,
) {
    // The state is read again on every recomposition. View model methods are passed as function
    // references, so the stateless screen can only ask for changes and never mutates the model
    // itself.
    LessonPlayerSettingScreen(
        state = viewModel.state.rememberStateWithLifecycle().value,
        uiAction = viewModel.uiAction,
        onUpdateSetting = viewModel::onUpdateSetting,
        showDialog = viewModel::showDialog,
        dismissDialog = viewModel::dismissDialog,
        navigateTextSizeAndFont = navigateTextSizeAndFont,
        navigateToLessonPlayerLineSpacing = navigateToLessonPlayerLineSpacing,
        onExit = onExit
    )
}

/**
 * Stateless screen. Every setting change leaves through onUpdateSetting or showDialog. The only
 * state held here is whether a dialog is open and which SettingType it is for.
 */
@Composable
fun LessonPlayerSettingScreen(
    state: LessonPlayerSettingState,
    uiAction: SharedFlow<LessonPlayerSettingUiAction>,
    onUpdateSetting: (MediacastSettingModel) -> Unit,
    showDialog: (SettingType) -> Unit,
    dismissDialog: () -> Unit,
    navigateTextSizeAndFont: (isEnglish: Boolean) -> Unit,
    navigateToLessonPlayerLineSpacing: () -> Unit,
    onExit: () -> Unit,
) {
    // Reassigned on every recomposition. When a shake is detected, the detector passes a function,
    // and this callback calls it with a freshly built ReportModel.
    LocalShakeDetectorProvider.current.dataShakeDetected = {
        it.invoke(ReportModel())
    }
    // Logs a screen view under these two names whenever this composable enters composition.
    TrackScreenViewEvent("mediacast_player", "settings")
    // Plain remember, not saveable state, so an open dialog closes again if the composition is
    // recreated, for example after the activity is rebuilt.
    var openDialog by remember { mutableStateOf(false) }
    // DefaultAccent has no branch in the dialog when-block below. If openDialog were true before
    // any ShowDialog arrived, nothing would be drawn.
    var settingType by remember { mutableStateOf(SettingType.DefaultAccent) }

    // The view model opens and closes the dialogs through ui actions
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts this collection once per entry into composition. It is not
        // restarted if a different uiAction flow is passed later. Action types other than the two
        // handled are ignored.
        uiAction.collect { action ->
            when (action) {
                is LessonPlayerSettingUiAction.ShowDialog -> {
                    // The type is set before the flag, so the recomposition that opens the dialog
                    // already sees the right branch.
                    settingType = action.type
                    openDialog = true
                }

                is LessonPlayerSettingUiAction.DismissDialog -> {
                    openDialog = false
                }

                else -> Unit
            }
        }
    }
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_settings_player"),
        backgroundColor = MainTheme.colors.background,
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.lesson_player),
                icon = painterResource(valsalio.amooz.common.R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each group, heading included, is drawn only when its list is non-empty. A group with
            // no items leaves no empty header behind.
            if (state.settingItemsText.isNotEmpty()) {
                // The second lambda argument (checked) is ignored. Each tap is routed by its
                // SettingType alone.
                TextLessonPlayer(items = state.settingItemsText) { settingType, _ ->
                    when (settingType) {
                        // The isEnglish flag is false for the Persian item and true for the
                        // English one. Both go to the same destination.
                        SettingType.PersianTextSizeAndFont -> {
                            navigateTextSizeAndFont.invoke(false)
                        }

                        SettingType.EnglishTextSizeAndFont -> {
                            navigateTextSizeAndFont.invoke(true)
                        }

                        SettingType.LineSpacing -> {
                            navigateToLessonPlayerLineSpacing.invoke()
                        }

                        // A two-way toggle based on the state at tap time. Off becomes
                        // keep_in_page, and any other ScrollType value becomes off. A stored value
                        // that is neither of these therefore turns into off on the first tap.
                        SettingType.AutoScrollDialogs -> {
                            onUpdateSetting(
                                state.mediacastSettingModel.copy(
                                    scrollType =
                                        if (state.mediacastSettingModel.scrollType == ScrollType.off) {
                                            ScrollType.keep_in_page
                                        } else {
                                            ScrollType.off
                                        }
                                )
                            )
                        }

                        // Same pattern: BoldLine becomes ActiveGradiantLine, and every other
                        // LineTrackType, including ActiveGradiantLine, becomes BoldLine.
                        SettingType.LineTrack -> {

                            onUpdateSetting(
                                state.mediacastSettingModel.copy(
                                    lineTrack =
                                        if (state.mediacastSettingModel.lineTrack == LineTrackType.BoldLine) {
                                            LineTrackType.ActiveGradiantLine
                                        } else {
                                            LineTrackType.BoldLine
                                        }
                                )
                            )
                        }

                        // The only text-group item that opens a dialog. The rest navigate or
                        // toggle directly.
                        SettingType.ContentDisplayStyle -> {
                            showDialog.invoke(SettingType.ContentDisplayStyle)
                        }

                        else -> Unit
                    }
                }
            }
            if (state.settingItemsAudioAndVideo.isNotEmpty()) {
                AudioAndVideoLessonPlayer(state.settingItemsAudioAndVideo) { settingType, _ ->
                    when (settingType) {
                        // These three rows do not open anything here. The dialog appears only once
                        // the matching ShowDialog action reaches the collector above.
                        SettingType.ContentPlayPriority -> showDialog.invoke(SettingType.ContentPlayPriority)
                        SettingType.PlaybackSpeed -> showDialog.invoke(SettingType.PlaybackSpeed)
                        SettingType.TextDisplayMode -> showDialog.invoke(SettingType.TextDisplayMode)
                        // Flips the boolean on a copy of the whole model. Every other field keeps
                        // the value it had in the state this composition received.
                        SettingType.AutoPlayNextContent -> {
                            onUpdateSetting(
                                state.mediacastSettingModel.copy(
                                    autoPlayNext =
                                        !state.mediacastSettingModel.autoPlayNext
                                )
                            )
                        }

                        else -> Unit
                    }
                }
            }
            // Drawn even when the groups around it are hidden, so the screen keeps a fixed gap.
            Spacer(modifier = Modifier.height(24.dp))
            if (state.settingItemsLoading.isNotEmpty()) {
                // Every loading item, whatever its type, goes to showDialog. Only MediaLoadMode
                // has a dialog branch below, so other types would set the flag and draw no dialog.
                SettingItem(
                    items = state.settingItemsLoading.map { model ->
                        model.copy(firstTagStyle = MainTheme.typography.faTag)
                    },
                    action = { settingType, _ ->
                        showDialog.invoke(settingType)
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Right-aligned, and direction comes from content or falls back to right-to-left,
                // so the Persian description lines up with the right-aligned headings.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.mediaLoadingDescription),
                    style = MainTheme.typography.faTag.copy(
                        textAlign = TextAlign.Right,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // At most one dialog is drawn, chosen by the last settingType received. It stays until
            // a DismissDialog action clears openDialog.
            if (openDialog) {
                when (settingType) {
                    SettingType.ContentDisplayStyle -> {
                        // selectedIndex carries the current enum value itself, not a position.
                        // OpenDialog marks the radio whose entry equals it.
                        OpenDialog(
                            selectedIndex = state.mediacastSettingModel.learningWithoutLeitnerStyle,
                            dismissDialog = dismissDialog,
                            onSelectedItem = { selectedItem ->
                                onUpdateSetting(
                                    state.mediacastSettingModel.copy(
                                        learningWithoutLeitnerStyle = selectedItem
                                    )
                                )
                            },
                            enumValuesProvider = { LearningWithoutLeitnerStyle.entries.toTypedArray() },
                            getTitle = { it.getTitle() },
                            title = stringResource(R.string.word_display_style_leitner)
                        )
                    }

                    // The same generic dialog, listing MediaContentType entries. The chosen value
                    // replaces only mediaContentType in the copied model.
                    SettingType.ContentPlayPriority -> {
                        OpenDialog(
                            selectedIndex = state.mediacastSettingModel.mediaContentType,
                            dismissDialog = dismissDialog,
                            onSelectedItem = { selectedItem ->
                                onUpdateSetting(
                                    state.mediacastSettingModel.copy(
                                        mediaContentType = selectedItem
                                    )
                                )
                            },
                            enumValuesProvider = { MediaContentType.entries.toTypedArray() },
                            getTitle = { it.getTitle() },
                            title = stringResource(R.string.content_play_priority)
                        )
                    }

                    // Playback speed is stored as a Float, not an enum, so it uses its own dialog
                    // with a slider and preset rows.
                    SettingType.PlaybackSpeed -> {
                        PlaybackSpeedDialog(
                            speed = state.mediacastSettingModel.playbackSpeed,
                            dismissDialog = dismissDialog,
                            onSpeedSelected = { selectedItem ->
                                onUpdateSetting(
                                    state.mediacastSettingModel.copy(
                                        playbackSpeed = selectedItem
                                    )
                                )
                            },
                            title = stringResource(R.string.play_back_speed)
                        )
                    }

                    // Lists every SubtitleType. The choice replaces subtitleType in a copy of the
                    // current model.
                    SettingType.TextDisplayMode -> {
                        OpenDialog(
                            selectedIndex = state.mediacastSettingModel.subtitleType,
                            dismissDialog = dismissDialog,
                            onSelectedItem = { selectedItem ->
                                onUpdateSetting(
                                    state.mediacastSettingModel.copy(
                                        subtitleType = selectedItem
                                    )
                                )
                            },
                            enumValuesProvider = { SubtitleType.entries.toTypedArray() },
                            getTitle = { it.getTitle() },
                            title = stringResource(R.string.text_display_mode)
                        )
                    }

                    // Reached only from the loading group. The choice replaces mediaLoadMode in a
                    // copy of the current model.
                    SettingType.MediaLoadMode -> {
                        OpenDialog(
                            selectedIndex = state.mediacastSettingModel.mediaLoadMode,
                            dismissDialog = dismissDialog,
                            onSelectedItem = { selectedItem ->
                                onUpdateSetting(
                                    state.mediacastSettingModel.copy(
                                        mediaLoadMode = selectedItem
                                    )
                                )
                            },
                            enumValuesProvider = { MediaLoadMode.entries.toTypedArray() },
                            getTitle = { it.getTitle() },
                            title = stringResource(R.string.loadMediaMode_mode)
                        )
                    }

                    else -> Unit
                }
            }

        }

    }
}


/**
 * Draws the text-group heading, then the items restyled. EnglishTextSizeAndFont gets the English
 * style for its second tag. Every other type gets the Persian style on both tags. All items get
 * the icon2 navigation colour.
 */
@Composable
fun TextLessonPlayer(
    items: List<SettingItemModel>,
    action: (settingType: SettingType, checked: Boolean) -> Unit
) {
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.text),
        textAlign = TextAlign.End,
        style = MainTheme.typography.faTag
    )
    Spacer(modifier = Modifier.height(16.dp))
    SettingItem(
        items = items.map { model ->
            when (model.type) {
                // return@map returns the restyled copy from the map lambda only, not from
                // TextLessonPlayer.
                SettingType.EnglishTextSizeAndFont -> {
                    return@map model.copy(
                        firstTagStyle = MainTheme.typography.faTag,
                        secondTagStyle = MainTheme.typography.enTag,
                        navigationIconColor = MainTheme.colors.icon2
                    )
                }

                else -> {
                    return@map model.copy(
                        firstTagStyle = MainTheme.typography.faTag,
                        secondTagStyle = MainTheme.typography.faTag,
                        navigationIconColor = MainTheme.colors.icon2
                    )
                }
            }
        },
        action = action
    )

}

/**
 * Only the first tag style and navigation icon colour are replaced. Each item's secondTagStyle
 * stays as it arrived in the state.
 */
@Composable
fun AudioAndVideoLessonPlayer(
    items: List<SettingItemModel>,
    action: (settingType: SettingType, checked: Boolean) -> Unit
) {
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.audio_and_video),
        textAlign = TextAlign.End,
        style = MainTheme.typography.faTag
    )
    Spacer(modifier = Modifier.height(16.dp))
    SettingItem(
        items = items.map { model ->
            model.copy(
                firstTagStyle = MainTheme.typography.faTag,
                navigationIconColor = MainTheme.colors.icon2
            )
        },
        action = action
    )

}


/**
 * Generic single-choice dialog for any enum. getTitle must return a string resource id. An entry
 * is marked when it equals selectedIndex. The dialog does not track a local selection, so the mark
 * moves only after new state arrives.
 */
@Composable
fun <T : Enum<T>> OpenDialog(
    title: String,
    selectedIndex: T,
    getTitle: (T) -> Int,
    dismissDialog: () -> Unit,
    onSelectedItem: (T) -> Unit,
    enumValuesProvider: () -> Array<T>
) {
    // Resolved in composable scope into (entry, text) pairs. enumValuesProvider runs on every
    // recomposition, and the order of its array is the order of the rows.
    val items = enumValuesProvider().map { item ->
        Pair(item, stringResource(getTitle(item)))
    }
    val cancel = stringResource(R.string.cancel)
    // Outside clicks do not dismiss the dialog, so the cancel button or onDismiss is the way out.
    // Platform default width is turned off, leaving the width to CustomAlertDialog.
    CustomAlertDialog(
        title = title,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The destructured title shadows the dialog's title parameter inside this
                    // loop.
                    items.forEach { (item, title) ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp)
                                .clip(MainTheme.shapes.round3)
                                .clickableNoRipple {
                                    // The selection is sent first, then dismissDialog asks for the
                                    // dialog to close. Both happen on a single tap, with no
                                    // confirm step.
                                    onSelectedItem(item)
                                    dismissDialog()
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.End,
                        ) {

                            Text(
                                modifier = Modifier.wrapContentSize(),
                                maxLines = 1,
                                text = title,
                                style = MainTheme.typography.faBody
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // onClick is null, so the radio button itself takes no clicks. The
                            // whole row is the single click target.
                            RadioButton(
                                selected = selectedIndex == item,
                                onClick = null,
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = MainTheme.colors.systemColorBlue,
                                    unselectedColor = MainTheme.colors.icon2,
                                    disabledColor = MainTheme.colors.systemColorBlue,
                                )
                            )
                        }
                    }
                }
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnClickOutside = false),
        onDismiss = dismissDialog,
        dismissText = cancel
    )
}

/**
 * Slider-and-presets dialog. Changes stay local until a preset row is tapped or save is pressed.
 */
@Composable
fun PlaybackSpeedDialog(
    title: String,
    speed: Float,
    onSpeedSelected: (Float) -> Unit,
    dismissDialog: () -> Unit
) {
    // Remembered with no key, so the incoming speed is read only when the dialog first composes.
    // Later changes to speed while the dialog is open do not move the slider.
    val speedState = remember { mutableFloatStateOf(speed) }
    val cancel = stringResource(R.string.cancel)
    val save = stringResource(R.string.save)
    val systemColorBlue = MainTheme.colors.systemColorBlue
    // Save reports whatever value the slider holds, then closes. Cancel and onDismiss only close
    // the dialog, so unsaved slider moves are discarded and the stored speed stays unchanged.
    CustomAlertDialog(
        title = title,
        content = {
            Column(
                modifier = Modifier.height(IntrinsicSize.Max),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                // Dragging writes each value into local state. When the drag ends, a null value
                // falls back to the speed of MediaPlaybackSpeed.x1.
                PlaybackSpeedSlider(
                    modifier = Modifier.fillMaxWidth(),
                    value = speedState.floatValue,
                    onValueChange = {
                        speedState.floatValue = it
                    },
                    onValueChangeFinished = {
                        speedState.floatValue = it ?: MediaPlaybackSpeed.x1.getSpeed()
                    },
                    color = MainTheme.colors.accent3,
                    trackHeight = 1.dp
                )
                Spacer(modifier = Modifier.height(4.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(1.dp, shape = MainTheme.shapes.round5, clip = false)
                        .background(
                            MainTheme.colors.accent3,
                            shape = MainTheme.shapes.round5
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // One row per MediaPlaybackSpeed entry, in declaration order.
                    MediaPlaybackSpeed.entries.forEach { playbackSpeed ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .clickableNoRipple {
                                    // A preset commits immediately. It updates the local value,
                                    // reports the speed and closes, so save is not needed for
                                    // presets.
                                    speedState.floatValue = playbackSpeed.getSpeed()
                                    onSpeedSelected(playbackSpeed.getSpeed())
                                    dismissDialog()
                                }
                                .defaultMinSize(minWidth = 150.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Highlighting uses exact Float equality. If the slider stops between
                            // presets, no row matches and every row is grey1.
                            val textAlertColor = if (playbackSpeed.getSpeed() == speedState.floatValue) {
                                MainTheme.colors.systemColorBlue
                            } else {
                                MainTheme.colors.grey1
                            }
                            // Joins the numeric title for the speed with a localized label
                            // resource, drawn right-to-left with separate Persian and English
                            // styles.
                            DualFontStyleText(
                                modifier = Modifier.fillMaxWidth(),
                                text = "${MediaPlaybackSpeed.getTitle(playbackSpeed.getSpeed())} ${
                                    stringResource(
                                        MediaPlaybackSpeed.getTitleWithLabel(
                                            playbackSpeed.getSpeed()
                                        )
                                    )
                                }",
                                faStyle = MainTheme.typography.faBody.copy(color = textAlertColor),
                                enStyle = MainTheme.typography.enBody.copy(color = textAlertColor),
                                style = LocalTextStyle.current.copy(
                                    textAlign = TextAlign.Start,
                                    textDirection = TextDirection.Rtl
                                )
                            )
                        }
                        // Added after every row, including the last, so the bottom padding matches
                        // the 16dp spacer above the first row.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }


            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnClickOutside = false),
        onDismiss = dismissDialog,
        confirmText = save,
        dismissText = cancel,
        dismissColor = systemColorBlue,
        onConfirm = {
            onSpeedSelected(speedState.floatValue)
            dismissDialog()
        }
    )
}
