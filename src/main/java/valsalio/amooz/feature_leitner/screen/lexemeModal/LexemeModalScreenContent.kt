/*
 * Renders the body of a lexeme bottom sheet inside a caller-supplied ColumnScope: a header with
 * the word and a pronunciation icon, then either a meaning-review panel or a tab row, then the
 * selected tab's content and a row of remember buttons. LexemeModalScreenContent takes a state
 * snapshot, the callbacks and several mutable holders through its constructor. invoke only reads
 * state and forwards user actions to those callbacks. The measured heights of the header and of
 * the button row, and the definition pager's scrolling flag, are written back into MutableIntState
 * and MutableState values owned by the caller. When showMeaningReviewSheet is true, composition
 * stops after the header and the review panel.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.navigation.navType.LexemeSearchNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.component.LexemeSheetButtons
import valsalio.amooz.feature_leitner.component.LexemeSheetTabComment
import valsalio.amooz.feature_leitner.component.LexemeSheetTabDictionary
import valsalio.amooz.feature_leitner.component.LexemeSheetTabExample
import valsalio.amooz.feature_leitner.component.LexemeSheetTabMeaning
import valsalio.amooz.feature_leitner.component.LexemeSheetTabRow
import valsalio.amooz.feature_leitner.component.SplitButton
import valsalio.amooz.feature_leitner.model.LexemeStateModel
import valsalio.amooz.common.R

import kotlin.enums.EnumEntries

internal class LexemeModalScreenContent(
    private val state: LexemeModalState,
    private val columnScope: ColumnScope,
    private val onSetRememberDelay: (String) -> Unit,
    private val onShowRememberDelayOptions: () -> Unit,
    private val onDismissRememberDelayOptions: () -> Unit,
    private val onLexemeRememberStateChanged: (Boolean) -> Unit,
    private val onLexemeStateChanged: (LexemeStateModel) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onShowMeaning: () -> Unit,
    private val lexemeBottomSheetState: BottomSheetDialogState,
    private val lexemeTabHeight: MutableIntState,
    private val onSelectTab: (index: Int) -> Unit,
    private val onSearchWord: () -> Unit,
    private val onLexemeWordClicked: (LexemeSearchNavType) -> Unit,
    private val onPlayWordPronunciation: () -> Unit,
    private val tabs: EnumEntries<LexemeModalTabs>,
    private val onRetryLexemeDefinitions: () -> Unit,
    private val onRetryLexemeExamples: () -> Unit,
    private val onSelectDictionary: (index: Int) -> Unit,
    private val dictionarySettingsBottomSheetState: BottomSheetDialogState,
    private val onAddOrEditComment: () -> Unit,
    private val lexemeDefinitionPagerScrolling: MutableState<Boolean>,
    private val lexemeButtonsHeight: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Switching the receiver gives access to ColumnScope.weight, which the Box below uses to
        // take the vertical space left between the header and the buttons. For that reason
        // columnScope has to belong to the Column this content is emitted into.
        with(columnScope) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MainTheme.colors.background)
                    .iif(
                        condition = state.showMeaningReviewSheet,
                        ifTrue = {
                            showMeaningReviewSheetModifier(
                                coroutineScope = coroutineScope,
                                onShowMeaning = onShowMeaning,
                                lexemeBottomSheetState = lexemeBottomSheetState
                            )
                        },
                    )
                    .onGloballyPositioned {
                        // onGloballyPositioned fires after each placement, so the comparison
                        // limits the write to real size changes. The stored value is the pixel
                        // height of this whole header column (handle, word row, divider and either
                        // the tab row or the review panel), not the height of the tab content.
                        if (it.size.height != lexemeTabHeight.intValue) {
                            lexemeTabHeight.intValue = it.size.height
                        }
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Divider(width = 24.dp)

                Spacer(Modifier.height(18.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // A null lexemeModal or word shows an empty string. weight(1f) lets the text
                    // take the width left after the 8dp spacer and the 18dp icon, so a long word
                    // wraps instead of pushing the icon out of the row.
                    Text(
                        text = state.lexemeModal?.word?.text.orEmpty(),
                        modifier = Modifier
                            .weight(1f)
                            .lexemeClickableNoRipple(
                                enabled = true,
                                state = state,
                                onSearchWord = onSearchWord,
                                onLexemeWordClicked = onLexemeWordClicked,
                            )
                            .testTag("lexeme_modal_word"),
                        style = MainTheme.typography.enPageHeader
                            .copy(
                                color = MainTheme.colors.grey1,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                textDirection = TextDirection.ContentOrLtr,
                                lineHeight = 20.sp,
                            )
                    )
                    Spacer(Modifier.width(8.dp))

                    // Tapping the icon calls onPlayWordPronunciation through the delayed no-ripple
                    // click helper. Nothing about playback is handled here.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_volume_up_black_24dp),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .clickableNoRippleWithDelay(onClick = onPlayWordPronunciation)
                            .testTag("lexeme_modal_pronunciation_icon"),
                        tint = MainTheme.colors.icon2
                    )
                }

                Spacer(Modifier.height(10.dp))

                Divider()

                // Column's content lambda is inline, so the return below leaves invoke itself.
                // This skips the Box and LexemeSheetButtons in this composition, and the tab row
                // is never composed while the flag is set.
                if (state.showMeaningReviewSheet) {
                    // This screen-view event is composed only while the review panel is on screen,
                    // under the names given here.
                    TrackScreenViewEvent(
                        screenName = "word_tab_meaning_hidden",
                        screenClass = "bottom_sheet"
                    )
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .testTag("lexeme_modal_review_state"),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Show meaning calls onShowMeaning, the same callback that is also handed
                        // to showMeaningReviewSheetModifier on the outer column.
                        RoundedButton(
                            modifier = Modifier.testTag("lexeme_modal_button_show_meaning"),
                            backgroundColor = MainTheme.colors.accent3,
                            text = stringResource(R.string.leitner_show_meaning),
                            textColor = MainTheme.colors.grey1,
                            onClick = { onShowMeaning() }
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // The main part of the button reports the word as remembered. The split
                        // part lists the titles of rememberDelayOptions and routes open, dismiss
                        // and selection to the three delay callbacks; the chosen entry reaches
                        // onSetRememberDelay as a String.
                        SplitButton(
                            modifier = Modifier.testTag("lexeme_modal_button_remember"),
                            splitItems = state.rememberDelayOptions.map { it.title },
                            containerColor = MainTheme.colors.secondary,
                            text = stringResource(R.string.leitner_meaning_total_remember),
                            onClicked = { onLexemeRememberStateChanged(true) },
                            onSplitItemsClicked = onShowRememberDelayOptions,
                            onSplitItemsDismissed = onDismissRememberDelayOptions,
                            onSplitItemSelected = onSetRememberDelay
                        )
                    }
                    // The review sheet replaces the tab content and the bottom buttons.
                    return
                }

                // currentTabPage is both the highlighted index here and the index used below to
                // pick the content. onSelectTab therefore has to update it in state for a tap to
                // change both.
                LexemeSheetTabRow(
                    selectedTabIndex = state.currentTabPage,
                    onSelectTab = onSelectTab,
                )

            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .testTag("lexeme_modal_normal_state_content"),
                contentAlignment = Alignment.TopStart,
            ) {
                // getOrNull turns an index outside tabs, such as -1 or one past the last entry,
                // into null. That case renders an empty box instead of throwing.
                when (tabs.getOrNull(state.currentTabPage)) {

                    LexemeModalTabs.Meaning -> {
                        // Each time the pager reports whether it is scrolling, the value is copied
                        // into lexemeDefinitionPagerScrolling, a holder that the caller owns and
                        // reads.
                        LexemeSheetTabMeaning(
                            word = state.lexemeModal?.word?.text,
                            model = state.lexemeDefinitions,
                            isLoading = state.loadingDefinitions,
                            hasContext = state.showLexemeContextTranslation,
                            sentenceTranslation = state.sentenceTranslation,
                            wordTranslationInContext = state.wordTranslationInContext,
                            setting = state.leitnerSetting,
                            isOnline = state.isNetworkAvailable,
                            onRetryGetData = onRetryLexemeDefinitions,
                            onPagerScrolling = {
                                lexemeDefinitionPagerScrolling.value = it
                            }
                        )
                    }

                    LexemeModalTabs.Example -> {
                        // This tab receives the connectivity flag as isSuccess, and its retry
                        // action goes to onRetryLexemeExamples.
                        LexemeSheetTabExample(
                            word = state.lexemeModal?.word?.text,
                            examples = state.lexemeExamples,
                            isLoading = state.loadingExamples,
                            isSuccess = state.isNetworkAvailable,
                            onRetryGetData = onRetryLexemeExamples
                        )
                    }

                    LexemeModalTabs.Dictionary -> {
                        // The word text is passed as selectedDictionaryContent, while the HTML for
                        // the chosen dictionary comes from currentDictionaryContent. Picking a
                        // dictionary only reports its index, so the content lookup is left to the
                        // caller.
                        LexemeSheetTabDictionary(
                            selectedDictionaryContent = state.lexemeModal?.word?.text,
                            dictionaries = state.dictionaries,
                            selectedDictionary = state.currentDictionary,
                            dictionaryHtmlContent = state.currentDictionaryContent,
                            onSelectDictionary = onSelectDictionary,
                            onShowDictionarySettings = {
                                coroutineScope.launch {
                                    // The settings sheet is opened from a coroutine launched on
                                    // the supplied coroutineScope, because the click callback
                                    // itself does not run inside a coroutine.
                                    dictionarySettingsBottomSheetState.show()
                                }
                            }
                        )
                    }

                    LexemeModalTabs.Comment -> {
                        // A null lexemeModal passes a null comment. Adding and editing share the
                        // single onAddOrEditComment callback.
                        LexemeSheetTabComment(
                            comment = state.lexemeModal?.word?.comment,
                            onAddOrEditComment = onAddOrEditComment
                        )
                    }

                    // This branch is reached only for an out-of-range tab index, and nothing is
                    // drawn.
                    null -> Unit
                }

            }

            // Reached only when the review sheet is hidden. The row's measured pixel height goes
            // into lexemeButtonsHeight with the same changed-only check as the header. Remembered
            // and not-remembered both go through onLexemeRememberStateChanged, with true and false
            // respectively. The not-remembered button is driven by showMeaningReviewButtons, and
            // the delay titles are mapped again on each composition.
            LexemeSheetButtons(
                modifier = Modifier.onGloballyPositioned {
                    if (it.size.height != lexemeButtonsHeight.intValue) {
                        lexemeButtonsHeight.intValue = it.size.height
                    }
                },
                lexemeModel = state.lexemeModal?.word,
                showNotRememberButton = state.showMeaningReviewButtons,
                rememberDelayOptions = state.rememberDelayOptions.map { it.title },
                onSetRememberDelay = onSetRememberDelay,
                onShowRememberDelayOptions = onShowRememberDelayOptions,
                onDismissRememberDelayOptions = onDismissRememberDelayOptions,
                onLexemeRemembered = { onLexemeRememberStateChanged(true) },
                onLexemeNotRemembered = { onLexemeRememberStateChanged(false) },
                onLexemeStateChanged = onLexemeStateChanged
            )
        }
    }
}
