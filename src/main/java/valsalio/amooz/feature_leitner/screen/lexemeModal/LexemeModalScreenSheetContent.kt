/*
 * Builds the rounded, shadowed sheet that hosts the lexeme modal from an outer column, an inner
 * column and a loading box. The outer column sets the look, the inner column sets the height, and
 * the loading box wraps the content. When the meaning review sheet is not shown, the outer column
 * gets lexemeModalFillMaxSize and the inner column gets its height from lexemeModalHeight driven
 * by the lexeme sheet state. When the review sheet is shown, neither modifier is applied. Every
 * callback, sheet state and mutable state holder is forwarded unchanged to
 * LexemeModalScreenContent. The measured tab and button heights and the pager-scrolling flag are
 * created by the caller, so the caller and the content share the same state objects.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.sentry.compose.SentryModifier.sentryTag

import kotlin.enums.EnumEntries

import kotlinx.coroutines.CoroutineScope

import valsalio.amooz.common.R
import valsalio.amooz.common.component.LoadingBox
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.navigation.navType.LexemeSearchNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.LexemeStateModel

/**
 * The only decision made here is the showMeaningReviewSheet check. The parameter list otherwise
 * mirrors LexemeModalScreenContent, so adding a parameter there means adding it here and passing
 * it through below.
 */
@Composable
internal fun LexemeModalScreenSheetContent(
    state: LexemeModalState,
    lexemeBottomSheetState: BottomSheetDialogState,
    onSetRememberDelay: (String) -> Unit,
    onShowRememberDelayOptions: () -> Unit,
    onDismissRememberDelayOptions: () -> Unit,
    onLexemeRememberStateChanged: (Boolean) -> Unit,
    onLexemeStateChanged: (LexemeStateModel) -> Unit,
    coroutineScope: CoroutineScope,
    onShowMeaning: () -> Unit,
    lexemeTabHeight: MutableIntState,
    onSelectTab: (Int) -> Unit,
    onSearchWord: () -> Unit,
    onLexemeWordClicked: (LexemeSearchNavType) -> Unit,
    onPlayWordPronunciation: () -> Unit,
    tabs: EnumEntries<LexemeModalTabs>,
    onRetryLexemeDefinitions: () -> Unit,
    onRetryLexemeExamples: () -> Unit,
    onSelectDictionary: (Int) -> Unit,
    dictionarySettingsBottomSheetState: BottomSheetDialogState,
    onAddOrEditComment: () -> Unit,
    lexemeDefinitionPagerScrolling: MutableState<Boolean>,
    lexemeButtonsHeight: MutableIntState,
) {
    // Modifier order matters here. Shadow comes before background, so the shadow is drawn around
    // the same top-rounded shape that is filled. Padding comes after background, so the 8dp top
    // and 16dp bottom insets fall inside the colored area. The sentryTag labels this node as
    // screen_lexeme_modal for Sentry.
    Column(
        modifier = Modifier
            .iif(
                condition = !state.showMeaningReviewSheet,
                ifTrue = { lexemeModalFillMaxSize() },
            )
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            )
            .background(
                color = MainTheme.colors.background,
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            )
            .padding(
                top = 8.dp,
                bottom = 16.dp,
            )
            .sentryTag("screen_lexeme_modal"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // lexemeModalHeight(lexemeBottomSheetState) yields a function that is invoked at once
        // inside the iif lambda, so the height follows the lexeme sheet state. With the review
        // sheet shown, this column keeps its content height.
        Column(
            modifier = Modifier.iif(
                condition = !state.showMeaningReviewSheet,
                ifTrue = {
                    lexemeModalHeight(lexemeBottomSheetState)()
                },
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The loading box's state comes from state.loadingBoxState, and its title is the
            // leitner_transfer_lexemes string. The modal content is its body.
            LoadingBox(
                state = state.loadingBoxState,
                title = stringResource(R.string.leitner_transfer_lexemes),
            ) {
                // LexemeModalScreenContent returns a lambda that the trailing () invokes here.
                // Passing this as columnScope hands over the loading box's content receiver, so
                // the content can use scope-bound modifiers.
                LexemeModalScreenContent(
                    state = state,
                    columnScope = this,
                    onSetRememberDelay = onSetRememberDelay,
                    onShowRememberDelayOptions = onShowRememberDelayOptions,
                    onDismissRememberDelayOptions = onDismissRememberDelayOptions,
                    onLexemeRememberStateChanged = onLexemeRememberStateChanged,
                    onLexemeStateChanged = onLexemeStateChanged,
                    coroutineScope = coroutineScope,
                    onShowMeaning = onShowMeaning,
                    lexemeBottomSheetState = lexemeBottomSheetState,
                    lexemeTabHeight = lexemeTabHeight,
                    onSelectTab = onSelectTab,
                    onSearchWord = onSearchWord,
                    onLexemeWordClicked = onLexemeWordClicked,
                    onPlayWordPronunciation = onPlayWordPronunciation,
                    tabs = tabs,
                    onRetryLexemeDefinitions = onRetryLexemeDefinitions,
                    onRetryLexemeExamples = onRetryLexemeExamples,
                    onSelectDictionary = onSelectDictionary,
                    dictionarySettingsBottomSheetState = dictionarySettingsBottomSheetState,
                    onAddOrEditComment = onAddOrEditComment,
                    lexemeDefinitionPagerScrolling = lexemeDefinitionPagerScrolling,
                    lexemeButtonsHeight = lexemeButtonsHeight,
                )()
            }
        }
    }
}
