/*
 * Renders the Leitner settings screen in Compose. It has a voice section and a text section of
 * setting rows, plus a single-choice dialog for pronunciation accent or definition language. Three
 * LeitnerSettingScreen overloads are layered: the first gets the view model from Hilt, the second
 * turns its state and methods into plain values and callbacks, and the third is stateless and
 * draws the UI. Row taps reach the when blocks in the third overload, which flip autoplay, ask the
 * view model to show a dialog, call the TTS helpers or navigate. Dialog visibility and the setting
 * being edited are local state objects handed to LeitnerSettingActionCollector, which collects the
 * uiAction flow, and a choice made in the dialog goes back through onUpdateSetting as a copy of
 * the current LeitnerSettingModel.
 */
package valsalio.amooz.feature_settings.screen.leitner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.leitner.DefinitionLanguageModel
import valsalio.amooz.common.model.leitner.LeitnerSettingModel
import valsalio.amooz.common.model.leitner.PronunciationAccentModel
import valsalio.amooz.common.model.leitner.getEnTitle
import valsalio.amooz.common.model.leitner.getFaTitle
import valsalio.amooz.common.model.leitner.getTitle
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_settings.component.SettingItem
import valsalio.amooz.feature_settings.model.SettingItemModel
import valsalio.amooz.feature_settings.model.SettingType

@Composable
fun LeitnerSettingScreen(
    onExit: () -> Unit,
    navigateTextSizeAndFont: (Boolean) -> Unit
) {
    // hiltViewModel returns the view model scoped to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same instance.
    val viewModel: LeitnerSettingViewModel = hiltViewModel()
    // Arguments are positional, so navigateTextSizeAndFont must come before onExit to match the
    // second overload's parameter order.
    LeitnerSettingScreen(viewModel, navigateTextSizeAndFont, onExit)
}

@Composable
fun LeitnerSettingScreen(
    viewModel: LeitnerSettingViewModel,
    navigateTextSizeAndFont: (Boolean) -> Unit,
    onExit: () -> Unit
) {
    // Reading state through a delegate makes each new emitted value recompose this function and
    // pass the fresh snapshot down.
    val state by rememberStateWithLifecycle(viewModel.state)
    val uiAction = viewModel.uiAction
    // The three lambdas are wrapped in remember keyed on viewModel, so the same instances are
    // passed on every recomposition. The two TTS callbacks are passed as method references
    // instead.
    LeitnerSettingScreen(
        state = state,
        uiAction = uiAction,
        onUpdateSetting = remember(viewModel) {
            {
                viewModel.onUpdateSetting(it)
            }
        },
        showDialog = remember(viewModel) {
            {
                viewModel.showDialog(it)
            }
        },
        dismissDeleteDialog = remember(viewModel) {
            {
                viewModel.dismissDeleteDialog()
            }
        },
        navigateTextSizeAndFont = navigateTextSizeAndFont,
        findInstallableTtsEngines = viewModel::findInstallableTtsEngines,
        openTtsEngineSettings = viewModel::openTtsEngineSettings,
        onExit = onExit
    )
}

@Composable
fun LeitnerSettingScreen(
    state: LeitnerSettingState,
    uiAction: SharedFlow<LeitnerSettingUiAction>,
    onUpdateSetting: (LeitnerSettingModel) -> Unit,
    showDialog: (SettingType) -> Unit,
    dismissDeleteDialog: () -> Unit,
    navigateTextSizeAndFont: (Boolean) -> Unit,
    findInstallableTtsEngines: () -> Unit,
    openTtsEngineSettings: () -> Unit,
    onExit: () -> Unit
) {
    val shakeDetectorProvider = LocalShakeDetectorProvider.current
    // This registration runs on every recomposition of this function, and the registered handler
    // always answers with a default ReportModel.
    shakeDetectorProvider.setDataShakeDetected {
        it(ReportModel())
    }
    TrackScreenViewEvent(screenName = "leitner", screenClass = "settings")
    // The states are kept as MutableState objects, not only as delegates, so they can be handed to
    // the collector below, which can then write them.
    val openDialogState = remember { mutableStateOf(false) }
    val openDialog by openDialogState
    // DefaultAccent is only the starting value and applies until the collector changes the type.
    val settingTypeState = remember { mutableStateOf(SettingType.DefaultAccent) }
    val settingType by settingTypeState
    // The Unit key starts collection once when the screen enters composition and cancels it when
    // the screen leaves. A SharedFlow delivers only values emitted while it is being collected,
    // unless it replays.
    LaunchedEffect(Unit) {
        uiAction.collect(LeitnerSettingActionCollector(openDialogState, settingTypeState))
    }
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_settings_leitner"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.gaph_title_leitner),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        },
        backgroundColor = MainTheme.colors.background
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each section is drawn only when its list is non-empty. With both lists empty, the
            // column holds just the bottom spacer.
            if (state.settingItemsVoice.isNotEmpty()) {
                VoiceLeitner(
                    items = state.settingItemsVoice
                ) { type, _ ->
                    when (type) {
                        // Flips the flag on a copy of the current setting, so true becomes false
                        // and the rest of the model is unchanged. The isSelected argument is
                        // ignored in both sections.
                        SettingType.AutomaticPronunciation -> onUpdateSetting(
                            state.leitnerSetting.copy(
                                autoPlayPronunciation = !state.leitnerSetting.autoPlayPronunciation
                            )
                        )

                        // Accent and language taps do not open the dialog here. They ask the view
                        // model, and the dialog appears only when openDialog becomes true through
                        // uiAction.
                        SettingType.DefaultAccent -> showDialog(SettingType.DefaultAccent)
                        SettingType.DefaultLanguage -> showDialog(SettingType.DefaultLanguage)
                        SettingType.TtsEngineSettings -> openTtsEngineSettings()
                        SettingType.InstallableTtsEngines -> findInstallableTtsEngines()
                        else -> Unit
                    }
                }
            }
            if (state.settingItemsText.isNotEmpty()) {
                TextLeitner(
                    items = state.settingItemsText,
                    action = { type, _ ->
                        when (type) {
                            // The Boolean tells the text size and font screen which language it
                            // edits: false for Persian, true for English.
                            SettingType.PersianTextSizeAndFont -> navigateTextSizeAndFont(false)
                            SettingType.EnglishTextSizeAndFont -> navigateTextSizeAndFont(true)
                            else -> Unit
                        }
                    }
                )
            }
            Spacer(Modifier.height(16.dp))
            // selectItem is the enum name of the current choice, which OpenDialog compares with
            // each row's name. For any other type the empty string matches no row.
            if (openDialog) {
                OpenDialog(
                    settingType = settingType,
                    selectItem = when (settingType) {
                        SettingType.DefaultAccent -> state.leitnerSetting.pronunciationAccent.name
                        SettingType.DefaultLanguage -> state.leitnerSetting.definitionLanguage.name
                        else -> ""
                    },
                    dismissDialog = dismissDeleteDialog,
                    onSelectedItem = {
                        dismissDeleteDialog()
                        onUpdateSetting(
                            when (settingType) {
                                // The index from the dialog maps straight into entries, because
                                // OpenDialog builds its rows in entries order. For example, index
                                // 1 picks the second PronunciationAccentModel constant. The dialog
                                // is dismissed before the update is sent.
                                SettingType.DefaultAccent -> state.leitnerSetting.copy(
                                    pronunciationAccent = PronunciationAccentModel.entries[it]
                                )

                                SettingType.DefaultLanguage -> state.leitnerSetting.copy(
                                    definitionLanguage = DefinitionLanguageModel.entries[it]
                                )

                                else -> state.leitnerSetting
                            }
                        )
                    }
                )
            }
        }
    }
}

/**
 * Draws the voice header and its rows. Each item is restyled by type before SettingItem receives
 * it, and action is forwarded unchanged.
 */
@Composable
fun VoiceLeitner(
    items: List<SettingItemModel>,
    action: (type: SettingType, isSelected: Boolean) -> Unit
) {
    Spacer(Modifier.height(16.dp))
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.voice),
        textAlign = TextAlign.End,
        style = MainTheme.typography.faTag
    )
    Spacer(Modifier.height(16.dp))
    SettingItem(
        items = items.map {
            when (it.type) {
                // The accent row gets a Persian style for its first tag and an English style for
                // its second.
                SettingType.DefaultAccent -> {
                    it.copy(
                        firstTagStyle = MainTheme.typography.faTag,
                        secondTagStyle = MainTheme.typography.enTag,
                        navigationIconColor = MainTheme.colors.icon2
                    )
                }

                // The two TTS rows keep their own tag styles and only get a blue navigation icon.
                SettingType.TtsEngineSettings,
                SettingType.InstallableTtsEngines -> it.copy(
                    navigationIconColor = MainTheme.colors.systemColorBlue
                )

                else -> {
                    it.copy(
                        firstTagStyle = MainTheme.typography.faTag,
                        navigationIconColor = MainTheme.colors.icon2
                    )
                }
            }
        },
        action = action
    )
}

/**
 * Draws the text section. Both tags on every row get the Persian style, except the English row,
 * whose second tag gets the English style.
 */
@Composable
fun TextLeitner(
    items: List<SettingItemModel>,
    action: (type: SettingType, isSelected: Boolean) -> Unit
) {
    Spacer(Modifier.height(24.dp))
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.text),
        textAlign = TextAlign.End,
        style = MainTheme.typography.faTag
    )
    Spacer(Modifier.height(16.dp))
    SettingItem(
        items = items.map {
            when (it.type) {
                SettingType.EnglishTextSizeAndFont -> {
                    it.copy(
                        secondTagStyle = MainTheme.typography.enTag,
                        firstTagStyle = MainTheme.typography.faTag,
                        navigationIconColor = MainTheme.colors.icon2
                    )
                }

                else -> {
                    it.copy(
                        secondTagStyle = MainTheme.typography.faTag,
                        firstTagStyle = MainTheme.typography.faTag,
                        navigationIconColor = MainTheme.colors.icon2
                    )
                }
            }
        },
        action = action
    )
}


/**
 * Shows accents or definition languages as rows of labels with a radio button. Each row is a pair
 * of a display label and the enum name that is compared with selectItem.
 */
@Composable
fun OpenDialog(
    settingType: SettingType,
    selectItem: String,
    dismissDialog: () -> Unit,
    onSelectedItem: (index: Int) -> Unit
) {
    // Accent titles are joined as "fa|en" and split again per row
    val accents = PronunciationAccentModel.entries.map {
        stringResource(id = it.getFaTitle())
            .plus("|")
            .plus(stringResource(id = it.getEnTitle())) to it.name
    }
    // Language labels have no "|", so splitting them yields one part and only the Persian-styled
    // text is drawn.
    val languages = DefinitionLanguageModel.entries.map {
        stringResource(id = it.getTitle()) to it.name
    }
    // The block reads no snapshot state, and remember has no keys. So the list chosen on the first
    // composition stays for as long as this dialog remains in composition.
    val items = remember {
        derivedStateOf {
            when (settingType) {
                SettingType.DefaultAccent -> accents
                SettingType.DefaultLanguage -> languages
                else -> emptyList()
            }
        }
    }
    // For any settingType other than accent or language, the list is empty and the dialog
    // dismisses itself right after it first appears. The remembered items object never changes, so
    // the effect runs once.
    LaunchedEffect(items) {
        if (items.value.isEmpty()) {
            dismissDialog()
        }
    }
    // The accent title is used only for DefaultAccent. Every other type shows the
    // translation-language title.
    CustomAlertDialog(
        title = if (settingType == SettingType.DefaultAccent)
            stringResource(R.string.accent)
        else
            stringResource(R.string.translation_language),
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The index is the position in entries order, which the caller relies on to
                    // map a tap back to an enum constant.
                    items.value.forEachIndexed { index, pair ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp)
                                .fillMaxWidth()
                                .clip(MainTheme.shapes.round3)
                                .clickableNoRipple {
                                    // The whole row takes the click. The RadioButton has a null
                                    // onClick, so it is not clickable on its own.
                                    onSelectedItem(index)
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.End
                        ) {
                            // For a label "A|B", the English part B is drawn first, then a
                            // divider, then the Persian part A, and Arrangement.End pushes them to
                            // the right. Parts after the second are ignored.
                            pair.first.split("|").let {
                                it.getOrNull(1)?.let { item ->
                                    Text(
                                        modifier = Modifier.wrapContentSize(),
                                        text = item,
                                        style = MainTheme.typography.enBody,
                                        maxLines = 1
                                    )
                                    // The divider is drawn only when an English part exists, so
                                    // single-part language rows show no separator.
                                    Divider(
                                        Modifier
                                            .padding(horizontal = 4.dp)
                                            .height(16.dp),
                                        thickness = 1.dp,
                                        color = MainTheme.colors.grey2
                                    )
                                }
                                Text(
                                    modifier = Modifier.wrapContentSize(),
                                    text = it.getOrNull(0) ?: "",
                                    style = MainTheme.typography.faBody,
                                    maxLines = 1
                                )
                            }

                            Spacer(Modifier.width(8.dp))
                            // A row is marked selected only when its enum name equals selectItem.
                            RadioButton(
                                selected = selectItem == pair.second,
                                onClick = null,
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = MainTheme.colors.systemColorBlue,
                                    unselectedColor = MainTheme.colors.icon2,
                                    disabledColor = MainTheme.colors.systemColorBlue
                                )
                            )
                        }
                    }
                }
            }
        },
        dismissText = stringResource(R.string.cancel),
        onDismiss = { dismissDialog() }
    )
}
