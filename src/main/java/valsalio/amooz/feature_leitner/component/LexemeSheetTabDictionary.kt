/*
 * Shows the dictionary tab of a word bottom sheet: a horizontal row of dictionary chips and a
 * settings chip, above a web view with the selected dictionary's definition HTML. Chip taps and
 * the settings tap go up through callbacks, and the caller passes the chosen dictionary and its
 * content back in as parameters. A local error flag swaps the web view for the empty-state
 * placeholder, and it is cleared each time a dictionary is requested. Blank content, no selection
 * or an empty list show that same placeholder instead of the list.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.isLandscape
import valsalio.amooz.feature_leitner.model.DefinitionWebContent
import valsalio.amooz.feature_leitner.model.DictionaryModel

@Composable
internal fun LexemeSheetTabDictionary(
    selectedDictionaryContent: String?,
    dictionaries: List<DictionaryModel>,
    selectedDictionary: DictionaryModel?,
    dictionaryHtmlContent: DefinitionWebContent?,
    onSelectDictionary: (Int) -> Unit,
    onShowDictionarySettings: () -> Unit
) {
    val isLandscape = isLandscape()
    TrackScreenViewEvent(
        screenName = "word_tab_dictionary",
        screenClass = "bottom_sheet"
    )
    // A blank string counts as missing, so "   " shows the placeholder too. The early return also
    // lets the code below use selectedDictionary as non-null through a smart cast.
    if (selectedDictionaryContent.isNullOrBlank() || selectedDictionary == null || dictionaries.isEmpty()) {
        LexemeSheetTabEmpty(
            title = stringResource(id = R.string.lexeme_modal_dictionary_empty_title),
            description = if (isLandscape) {
                null
            } else {
                stringResource(id = R.string.lexeme_modal_dictionary_empty_description)
            },
            icon = R.raw.lottie_file_no_definition,
        )
        return
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag(tag = "lexeme_modal_tab_dictionary"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The flag is remembered inside the Column, so it survives recomposition but is forgotten
        // when the empty-state branch above removes the Column from composition.
        var webViewError by remember { mutableStateOf(false) }
        val isDark = MainTheme.darkModeState
        // Reload the selected dictionary whenever the theme changes
        LaunchedEffect(isDark) {
            // The effect also runs on first composition, so opening the tab asks for the current
            // dictionary again, not only after a theme change.
            onSelectDictionary(selectedDictionary.id)
            webViewError = false
        }
        // With reverseLayout the first dictionary sits at the end side and the settings chip,
        // added last, sits at the start side.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .testTag(tag = "lexeme_modal_tab_dictionary_list"),
            contentPadding = PaddingValues(horizontal = 16.dp),
            reverseLayout = true,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items(dictionaries) { dictionary ->
                DictionaryItem(
                    text = dictionary.nameEn,
                    isPrimary = selectedDictionary.id == dictionary.id,
                    onClicked = {
                        if (selectedDictionary.id != dictionary.id) {
                            // Tapping the chip that is already selected does nothing, so it
                            // neither reloads nor clears an existing error.
                            onSelectDictionary(dictionary.id)
                            webViewError = false
                        }
                    }
                )
            }
            item {
                DictionaryItem(
                    modifier = Modifier.testTag(tag = "lexeme_modal_tab_dictionary_setting"),
                    iconRes = R.drawable.ic_settings_black_24,
                    onClicked = { onShowDictionarySettings() }
                )
            }
        }
        // After onError fires, the web view stays replaced until a different dictionary is picked
        // or the theme changes, because tapping the current chip is ignored.
        if (webViewError) {
            LexemeSheetTabEmpty(
                title = stringResource(id = R.string.lexeme_modal_dictionary_empty_title),
                description = if (isLandscape) {
                    null
                } else {
                    stringResource(id = R.string.lexeme_modal_dictionary_empty_description)
                },
                icon = R.raw.lottie_file_no_definition,
            )
            // Column's content lambda is inline, so this return leaves LexemeSheetTabDictionary
            // itself and skips the web view.
            return
        }
        // dictionaryHtmlContent can still be null here, since the checks above cover only the
        // string content, the selection and the list.
        DefinitionWebView(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxSize()
                .background(MainTheme.colors.background)
                .testTag(tag = "lexeme_modal_tab_dictionary_webview"),
            content = dictionaryHtmlContent,
            onError = {
                webViewError = true
            }
        )
    }
}
