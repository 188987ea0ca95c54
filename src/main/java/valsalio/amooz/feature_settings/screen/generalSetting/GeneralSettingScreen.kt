/*
 * Renders the general settings page from a list of setting groups held in GeneralSettingViewModel
 * state. The three overloads chain together: the first gets the view model through Hilt, the
 * second collects its state and binds its onDisplay and onCheckedChange methods, and the third is
 * a stateless layout driven only by its parameters. Inside a scrolling column, the first list
 * entry is drawn as the audio feedback group and the second as the app exit group, with a
 * description under it. User actions leave this code only through the passed callbacks and onExit.
 */
package valsalio.amooz.feature_settings.screen.generalSetting

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_settings.component.GeneralSettingItems
import valsalio.amooz.feature_settings.model.generalSetting.GeneralSettingModel
import valsalio.amooz.feature_settings.model.generalSetting.GeneralSettingOption
import valsalio.amooz.feature_settings.model.generalSetting.GeneralSettingType

@Composable
fun GeneralSettingScreen(onExit: () -> Unit) {
    // hiltViewModel resolves the instance from the current ViewModelStoreOwner, so recompositions
    // reuse the same view model instead of creating a new one.
    val viewModel = hiltViewModel<GeneralSettingViewModel>()
    GeneralSettingScreen(
        viewModel,
        onExit
    )
}

@Composable
fun GeneralSettingScreen(viewModel: GeneralSettingViewModel, onExit: () -> Unit) {
    // Reading through the by delegate makes this composable recompose whenever the collected state
    // emits a new value.
    val state by rememberStateWithLifecycle(viewModel.state)
    GeneralSettingScreen(
        state = state,
        onExit = onExit,
        onDisplay = viewModel::onDisplay,
        onCheckedChange = viewModel::onCheckedChange
    )
}

/**
 * The stateless overload holds no view model reference, so it can be previewed or tested with any
 * hand-built state and lambdas.
 */
@Composable
fun GeneralSettingScreen(
    state: GeneralSettingState,
    onExit: () -> Unit,
    onDisplay: (type: GeneralSettingType, show: Boolean) -> Unit,
    onCheckedChange: (type: GeneralSettingOption, newState: Boolean) -> Unit
) {
    val isDark = isSystemInDarkTheme()
    // On shake, hand an empty report to the detector callback
    LocalShakeDetectorProvider.current.dataShakeDetected = remember {
        { it -> it(ReportModel()) }
    }

    TrackScreenViewEvent(screenName = "general", screenClass = "settings")

    // Background is applied before the window padding, so the colour also fills the padded inset
    // area rather than only the inner content.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_settings_general"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.general),
                icon = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        },
        backgroundColor = MainTheme.colors.background,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Both sections receive the whole list and each picks its own index, so a null or
                // short list hides a section without failing.
                AudioFeedback(
                    state.generalSettingModel,
                    onDisplay,
                    onCheckedChange
                )
                AppExit(
                    state.generalSettingModel,
                    onDisplay
                )
                // The trailing spacer keeps the last description clear of the bottom edge when
                // scrolled fully down.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    )
}

@Composable
fun ColumnScope.AudioFeedback(
    list: ImmutableList<GeneralSettingModel>?,
    onDisplay: (type: GeneralSettingType, show: Boolean) -> Unit,
    onCheckedChange: (type: GeneralSettingOption, newState: Boolean) -> Unit
) {
    // For a null or empty list, the elvis return exits before anything is emitted, so no title or
    // spacing appears.
    val model = list?.firstOrNull() ?: return
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = model.title,
        modifier = Modifier.fillMaxWidth(),
        style = MainTheme.typography.faTag.copy(
            textDirection = TextDirection.Content
        ),
    )
    Spacer(modifier = Modifier.height(16.dp))
    // onCheckedChange is forwarded here so that toggles in this group report which option changed
    // and its new value.
    GeneralSettingItems(
        data = model,
        onDisplay = onDisplay,
        onCheckedChange = onCheckedChange,
    )
}

@Composable
fun ColumnScope.AppExit(
    list: ImmutableList<GeneralSettingModel>?,
    onDisplay: (type: GeneralSettingType, show: Boolean) -> Unit,
) {
    // getOrNull(1) needs at least two entries; with a one-item list, this returns early while
    // AudioFeedback still shows the first item.
    val model = list?.getOrNull(1) ?: return
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = model.title,
        modifier = Modifier.fillMaxWidth(),
        style = MainTheme.typography.faTag.copy(
            textDirection = TextDirection.Content
        ),
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Only onDisplay is passed here, unlike AudioFeedback, so this group is wired for display
    // changes alone.
    GeneralSettingItems(
        data = model,
        onDisplay = onDisplay
    )
    Spacer(modifier = Modifier.height(8.dp))
    // A null description still lays out an empty Text below the 8 dp spacer. The description uses
    // forced Rtl direction, while the titles use Content, which follows the text's own script.
    Text(
        text = model.description ?: "",
        modifier = Modifier.fillMaxWidth(),
        style = MainTheme.typography.faTag.copy(
            textDirection = TextDirection.Rtl
        )
    )
}
