/*
 * Shows a settings screen where the user picks a line spacing for lesson player text and previews
 * it on Persian and English sample phrases. The three overloads are layered. The first gets a Hilt
 * view model. The second turns its state into Compose state and binds its callbacks. The third
 * draws only from the state and callbacks it is given. A choice travels from FontSizeChooser as an
 * index to onSelectedLineSpacing. Back presses go to the view model, and onExit runs only when the
 * view model emits OnExit on uiAction.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.FontSizeChooser
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.FontTypeModel
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.getValue
import valsalio.amooz.common.model.media.LineSpacingType
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.getValue
import valsalio.amooz.common.theme.MainTheme

@Composable
fun LessonPlayerLineSpacingScreen(onExit: () -> Unit) {
    // hiltViewModel resolves the view model from the nearest ViewModelStoreOwner, so the same
    // instance is returned across recompositions.
    val viewModel: LessonPlayerLineSpacingViewModel = hiltViewModel()
    LessonPlayerLineSpacingScreen(
        viewModel = viewModel,
        onExit = onExit
    )
}

@Composable
fun LessonPlayerLineSpacingScreen(
    viewModel: LessonPlayerLineSpacingViewModel,
    onExit: () -> Unit
) {
    // Read through a delegate, so every new state value recomposes the stateless overload with the
    // latest settings model.
    val viewState by viewModel.state.rememberStateWithLifecycle()
    LessonPlayerLineSpacingScreen(
        state = viewState,
        uiAction = viewModel.uiAction,
        onSelectedLineSpacing = viewModel::onSelectedLineSpacing,
        onBackPress = viewModel::onBackPress,
        onExit = onExit
    )
}

@Composable
fun LessonPlayerLineSpacingScreen(
    state: LessonPlayerLineSpacingState,
    uiAction: SharedFlow<LessonPlayerLineSpacingUiAction>,
    onSelectedLineSpacing: (Int) -> Unit,
    onBackPress: () -> Unit,
    onExit: () -> Unit
) {
    val shakeDetector = LocalShakeDetectorProvider.current
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Later changes to uiAction or onExit do not restart it, and the lambdas
    // captured at first composition stay in use.
    LaunchedEffect(Unit) { uiAction.collect { action ->
        when(action){
            LessonPlayerLineSpacingUiAction.OnExit -> {
                onExit()
            }
        }
    } }
    // Reassigned on every recomposition. The detector's callback receives a function and calls it
    // with a ReportModel built from its defaults.
    shakeDetector.dataShakeDetected = { it(ReportModel()) }
    // While this screen is composed, system back is sent to the view model, the same path as the
    // header's arrow.
    BackHandler { onBackPress() }
    BaseScaffold(modifier = Modifier
        .background(MainTheme.colors.whiteFlexible)
        .windowSafesPadding()
        .sentryTag("screen_settings_player_line"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.line_spacing),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onBackPress
            )
        },
        backgroundColor = MainTheme.colors.background) { _ ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.size(16.dp))
            LineSpacing(
                mediacastSettingModel = state.mediacastSettingModel,
                onSelectedLineSpacing = onSelectedLineSpacing
            )
            Spacer(Modifier.size(16.dp))
        }
    }
}

@Composable
fun LineSpacing(
    modifier: Modifier = Modifier,
    mediacastSettingModel: MediacastSettingModel,
    onSelectedLineSpacing: (Int) -> Unit,
) {
    // The selected spacing's position in enum order is both the chooser's selected index and the
    // key into values. The index that onSelectedLineSpacing reports uses this same order.
    val lineSpacingIndex = LineSpacingType.entries.indexOf(mediacastSettingModel.lineSpacing)
    val values = LineSpacingType.entries.map { it.getValue() }
    // This is a multiplier on the theme's line height. For example, if it yields 1.5 and the
    // style's lineHeight is 24.sp, the preview lines become 36.sp apart.
    val newLineSpacing = values[lineSpacingIndex]
    // Only Nazanin selects a different Persian style. IranSansFaNum and every other font type fall
    // back to faBody.
    val fa = when (mediacastSettingModel.faFontType) {
        FontTypeModel.IranSansFaNum -> MainTheme.typography.faBody
        FontTypeModel.Nazanin -> MainTheme.typography.bNazanin
        else -> MainTheme.typography.faBody
    }
    // Only Calibri selects a different English style. Comme and any other type use enBody.
    val en = when (mediacastSettingModel.enFontType) {
        FontTypeModel.Comme -> MainTheme.typography.enBody
        FontTypeModel.Calibri -> MainTheme.typography.calibri
        else -> MainTheme.typography.enBody
    }
    val shape = MainTheme.shapes.round10
    val color = MainTheme.colors.whiteFlexible
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = shape,
        backgroundColor = color,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            // The chooser is reused for spacing. Its value argument is ignored and only the index
            // is forwarded, so the view model maps it back to a LineSpacingType.
            FontSizeChooser(
                values = values,
                selectedIndex = lineSpacingIndex,
                lowLabel = stringResource(R.string.low),
                highLabel = stringResource(R.string.very_much),
                lowStyle = MainTheme.typography.faBody,
                highStyle = MainTheme.typography.faBody,
                onValueChange = { index, _ ->
                    onSelectedLineSpacing(index)
                }
            )
            Spacer(Modifier.size(16.dp))
            // The font size comes from the saved Persian size setting, so the preview shows both
            // settings together. ContentOrRtl takes the direction from the text's first strong
            // character and falls back to right-to-left.
            Text(
                text = stringResource(R.string.fa_test_phrase_for_lesson_player),
                modifier = Modifier.wrapContentSize(),
                textAlign = TextAlign.Start,
                style = fa.copy(
                    fontSize = mediacastSettingModel.faFontSize.getValue().sp,
                    textDirection = TextDirection.ContentOrRtl,
                    lineHeight = fa.lineHeight * newLineSpacing
                )
            )
            Spacer(Modifier.size(16.dp))
            // The English preview follows the same scheme with the English style and size. It also
            // defaults to right-to-left only when the phrase has no strong character.
            Text(
                text = stringResource(R.string.en_test_phrase_for_lesson_player),
                modifier = Modifier.wrapContentSize(),
                textAlign = TextAlign.Start,
                style = en.copy(
                    fontSize = mediacastSettingModel.enFontSize.getValue().sp,
                    textDirection = TextDirection.ContentOrRtl,
                    lineHeight = en.lineHeight * newLineSpacing
                )
            )
        }
    }
}
