/*
 * Builds the settings screen where the user picks a font family and a font size for either English
 * or Persian text, for the Leitner settings or the mediacast settings. The first two overloads get
 * a Hilt view model, read its state with lifecycle awareness and hand its methods to the stateless
 * overload, which draws a header, a font type card and a text size card. The user's choices go up
 * as callbacks to the view model. Any value emitted on uiAction closes the screen through onExit.
 * The flags isFromLeitner and isEnglishText decide which setting object is read (leitnerSetting or
 * mediacastSettingModel) and which language fields are read from it.
 */
package valsalio.amooz.feature_settings.screen.fontSizeAndType

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.DefinitionTabs
import valsalio.amooz.common.component.DefinitionTabsModel
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.FontSizeChooser
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.FontSizeTypeModel
import valsalio.amooz.common.model.FontTypeModel
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.getTitle
import valsalio.amooz.common.model.getValue
import valsalio.amooz.common.theme.MainTheme

/**
 * Entry point for navigation: hiltViewModel resolves the view model from the nearest
 * ViewModelStoreOwner, so it lives as long as that owner and not as long as this composable.
 */
@Composable
fun FontSizeAndTypeScreen(onExit: () ->Unit) {
    val viewModel: FontSizeAndTypeViewModel = hiltViewModel()
    FontSizeAndTypeScreen(viewModel,onExit)
}

/**
 * Bridges the view model to the stateless overload, which takes only plain state, a flow and
 * lambdas, so it can be composed without a view model.
 */
@Composable
fun FontSizeAndTypeScreen(viewModel: FontSizeAndTypeViewModel,onExit: () ->Unit) {
    // Read through a delegated State, so each access to state below sees the latest value, and a
    // new value recomposes this scope.
    val state by rememberStateWithLifecycle(viewModel.state)
    val uiAction = viewModel.uiAction
    FontSizeAndTypeScreen(
        state = state,
        uiAction = uiAction,
        onUpdateFontType = viewModel::onUpdateFontType,
        onUpdateFontSize = viewModel::onUpdateFontSize,
        onTabSelected = viewModel::onTabSelected,
        onBackPress = viewModel::onBackPress,
        onExit=onExit
    )
}

@Composable
fun FontSizeAndTypeScreen(
    state: FontSizeAndTypeState,
    uiAction: SharedFlow<FontSizeAndTypeUiAction>,
    onUpdateFontType: (FontTypeModel) -> Unit,
    onUpdateFontSize: (FontSizeTypeModel) -> Unit,
    onTabSelected: (Boolean) -> Unit,
    onBackPress: () -> Unit,
    onExit: () ->Unit
) {
    // The detector comes from a composition local, so the screen that is composed installs its
    // handler over any earlier one; remember keeps the same lambda instance across recompositions.
    val shakeDetector = LocalShakeDetectorProvider.current
    // A shake on this screen reports with an empty report model
    shakeDetector.dataShakeDetected = remember {
        { sendReport -> sendReport(ReportModel()) }
    }
    // The screen-view event name depends on where the screen was opened from: "leitner_font_size"
    // for Leitner, otherwise "mediacast_font_size", both under the "settings" category.
    TrackScreenViewEvent(if(state.isFromLeitner)"leitner_font_size" else "mediacast_font_size", "settings")
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Every emitted value triggers onExit, whatever its content. Values emitted
    // before this collector subscribes reach it only if the flow replays them.
    LaunchedEffect(Unit) {
        uiAction.collect {
            onExit()
        }
    }
    // System back and the header arrow both go to onBackPress, not onExit. The screen closes only
    // once the view model emits on uiAction.
    BackHandler(onBack = { onBackPress() })
    // The header title switches between the English and Persian "text size and font" strings with
    // isEnglishText.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_settings_font_size"),
        topBar = {
            SimpleHeader(
                title = stringResource(
                    id =
                    if (state.isEnglishText)
                        R.string.english_textSize_and_font
                    else
                        R.string.persian_textSize_and_font
                ),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onBackPress
            )
        },
        backgroundColor = MainTheme.colors.background
    ) {
        // Vertically scrollable, so both cards stay reachable on short screens or at large font
        // scales.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Drives which radio button is checked. For example, isFromLeitner=false and
            // isEnglishText=true reads mediacastSettingModel.enFontType.
            val selectFontType =
                if (state.isFromLeitner) (if (state.isEnglishText) state.leitnerSetting.enFontType else state.leitnerSetting.faFontType)
                else (if (state.isEnglishText) state.mediacastSettingModel.enFontType else state.mediacastSettingModel.faFontType)
            // Both language font types are resolved whatever the current language, because Leitner
            // mode previews Persian and English samples together.
            val currentSelectedFaFontType =
                if (state.isFromLeitner) state.leitnerSetting.faFontType
                else state.mediacastSettingModel.faFontType
            val currentSelectedEnFontType =
                if (state.isFromLeitner) state.leitnerSetting.enFontType
                else state.mediacastSettingModel.enFontType
            // Only Nazanin gets its own style. Any other Persian font type, such as IranSansFaNum,
            // falls back to faBody.
            val faFontStyle = when (currentSelectedFaFontType) {
                FontTypeModel.Nazanin -> MainTheme.typography.bNazanin
                else -> MainTheme.typography.faBody
            }
            // Only Calibri gets its own style. Comme and any other type fall back to enBody.
            val enFontStyle = when (currentSelectedEnFontType) {
                FontTypeModel.Calibri -> MainTheme.typography.calibri
                else -> MainTheme.typography.enBody
            }

            FontTypeSetting(
                isEnglishText = state.isEnglishText,
                selectFontType = selectFontType,
                onUpdateFontType = onUpdateFontType
            )
            // Sizes come from the same setting object as the font types above, so the previews
            // always match the source being edited.
            TextSizeSetting(
                isEnglishText = state.isEnglishText,
                isFromLeitner = state.isFromLeitner,
                faFontSize = if (state.isFromLeitner) state.leitnerSetting.faFontSize else state.mediacastSettingModel.faFontSize,
                enFontSize = if (state.isFromLeitner) state.leitnerSetting.enFontSize else state.mediacastSettingModel.enFontSize,
                faFontStyle = faFontStyle,
                enFontStyle = enFontStyle,
                onTabSelected = onTabSelected,
                onSelectedFontSize = onUpdateFontSize
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Lists the two font types of the current language as tappable rows. The whole row carries the
 * click, and the radio only shows whether its type equals selectFontType. If selectFontType is not
 * in the list, no row shows as selected.
 */
@Composable
fun FontTypeSetting(
    modifier: Modifier = Modifier,
    isEnglishText: Boolean,
    selectFontType: FontTypeModel,
    onUpdateFontType: (FontTypeModel) -> Unit,
) {
    // English offers Comme and Calibri, Persian offers IranSansFaNum and Nazanin. Rows appear in
    // this order.
    val fontTypes = if (isEnglishText) listOf(
        FontTypeModel.Comme,
        FontTypeModel.Calibri,
    ) else listOf(
        FontTypeModel.IranSansFaNum,
        FontTypeModel.Nazanin,
    )
    Spacer(modifier = Modifier.height(16.dp))
    // TextAlign.End follows the layout direction, so the label sits on the end side of the row.
    Text(
        text = stringResource(id = R.string.font),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.End,
        style = MainTheme.typography.faTag
    )
    Spacer(modifier = Modifier.height(16.dp))
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            // A divider is drawn only before rows after the first. With two fonts, there is a
            // single divider between them.
            fontTypes.forEachIndexed { index, it ->
                if (index > 0)
                    Divider(color = MainTheme.colors.border)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .heightIn(min = 56.dp)
                        .clickableNoRipple { onUpdateFontType(it) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {

                    // Used as a value without an else branch, so this when must cover every
                    // FontTypeModel case. Adding a font type means adding its style here.
                    val textStyle = when (it) {
                        FontTypeModel.Nazanin -> MainTheme.typography.bNazanin
                        FontTypeModel.Calibri -> MainTheme.typography.calibri
                        FontTypeModel.Comme -> MainTheme.typography.enBody
                        FontTypeModel.IranSansFaNum -> MainTheme.typography.faBody

                    }
                    // Each title is drawn in its own font, so the row also previews the typeface.
                    // maxLines=1 keeps row heights even.
                    Text(
                        text = stringResource(it.getTitle()),
                        modifier = Modifier.wrapContentSize(),
                        maxLines = 1,
                        style = textStyle
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // With onClick null the radio takes no clicks of its own, and the row's
                    // clickableNoRipple handles taps.
                    RadioButton(
                        modifier = Modifier,
                        selected = selectFontType == it,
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
}

/**
 * Draws the size chooser for the current language. In Leitner mode it also adds a sample word row
 * and Persian/English tabs, and shows both sample phrases. Otherwise it shows only the current
 * language's sample.
 */
@Composable
fun TextSizeSetting(
    modifier: Modifier = Modifier,
    isEnglishText: Boolean,
    isFromLeitner: Boolean,
    faFontSize: FontSizeTypeModel,
    enFontSize: FontSizeTypeModel,
    faFontStyle: TextStyle,
    enFontStyle: TextStyle,
    onTabSelected: (Boolean) -> Unit,
    onSelectedFontSize: (FontSizeTypeModel) -> Unit,
) {
    // Numeric values of every FontSizeTypeModel entry, in declaration order. The chooser's index
    // is mapped back with entries[index], so this list and entries must keep the same order.
    val items = FontSizeTypeModel.entries.map {
        it.getValue()
    }
    // Tab 0 is Persian and tab 1 is English. The selectedIndex and onTabSelected mappings below
    // rely on this order.
    val tabs: List<DefinitionTabsModel> = listOf(
        DefinitionTabsModel(
            label = stringResource(R.string.lexeme_modal_definition_fa),
            textStyle = MainTheme.typography.faBody.copy(color = MainTheme.colors.grey1)
        ),
        DefinitionTabsModel(
            label = stringResource(R.string.lexeme_modal_definition_en),
            textStyle = MainTheme.typography.enBody.copy(color = MainTheme.colors.grey1)
        ),
    )

    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(id = R.string.font_size),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.End,
        style = MainTheme.typography.faTag
    )
    Spacer(modifier = Modifier.height(16.dp))
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            // selectedIndex uses indexOf on the size value. If the current size is the third
            // entry, it yields 2, and dragging to index 2 sends entries[2] back. If two entries
            // share a value, indexOf returns the first.
            FontSizeChooser(
                values = items,
                selectedIndex = items.indexOf(if (isEnglishText) enFontSize.getValue() else faFontSize.getValue()),
                lowLabel = stringResource(if (isEnglishText) R.string.A else R.string.alef),
                highLabel = stringResource(if (isEnglishText) R.string.A else R.string.alef),
                onValueChange = { index, _ ->
                    onSelectedFontSize(FontSizeTypeModel.entries[index])
                }
            )
            // Only Leitner mode shows the sample word row and the language tabs. The mediacast
            // screen edits just the language it was opened for.
            if (isFromLeitner) {
                Spacer(modifier = Modifier.size(24.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 42.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) fills the free width, pushing the speaker icon to the end of the
                    // row.
                    Text(
                        text = stringResource(R.string.was),
                        modifier = Modifier.weight(1f),
                        style = MainTheme.typography.faHeader
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_volume_up_black_24dp),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MainTheme.colors.icon1)
                    )
                }
                Divider(color = MainTheme.colors.border)
                Spacer(modifier = Modifier.size(16.dp))
                // Selecting the English tab reports true and the Persian tab reports false. The
                // highlighted tab follows isEnglishText from state, not local tab state.
                DefinitionTabs(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = MainTheme.colors.accent3,
                            shape = MainTheme.shapes.round5
                        )
                        .heightIn(min = 32.dp)
                        .clip(MainTheme.shapes.round5)
                        .padding(2.dp),
                    tabItems = tabs,
                    selectedIndex = if (isEnglishText) 1 else 0,
                    onTabSelected = {
                        onTabSelected(it == 1)
                    }
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            // Shows the Persian sample in Leitner mode or when editing Persian. For example,
            // mediacast with isEnglishText=true skips it.
            if (!isEnglishText || isFromLeitner)
                // The sample uses the chosen size in sp, and its line height is 1.5 times the
                // style's own line height, so it does not depend on the chosen size. ContentOrRtl
                // takes the direction from the text and falls back to right-to-left.
                Text(
                    text = stringResource(if (isFromLeitner) R.string.fa_test_phrase_for_leitner else R.string.fa_test_phrase_for_lesson_player),
                    modifier = Modifier.wrapContentSize(),
                    textAlign = TextAlign.Start,
                    style = faFontStyle.copy(
                        fontSize = faFontSize.getValue().sp,
                        textDirection = TextDirection.ContentOrRtl,
                        lineHeight = faFontStyle.lineHeight * 1.5f
                    )
                )
            // The gap is needed only in Leitner mode, the one case where both samples are shown
            // one above the other.
            if (isFromLeitner) {
                Spacer(modifier = Modifier.size(16.dp))
            }
            // Mirrors the Persian condition: the English sample shows in Leitner mode or when
            // editing English, at the English size and style.
            if (isEnglishText || isFromLeitner)
                Text(
                    text = stringResource(if (isFromLeitner) R.string.en_test_phrase_for_leitner else  R.string.en_test_phrase_for_lesson_player),
                    modifier = Modifier.wrapContentSize(),
                    textAlign = TextAlign.Start,
                    style = enFontStyle.copy(
                        fontSize = enFontSize.getValue().sp,
                        textDirection = TextDirection.ContentOrRtl,
                        lineHeight = enFontStyle.lineHeight * 1.5f
                    )
                )
        }
    }
}
