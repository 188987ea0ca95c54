/*
 * Renders the meaning tab of a word's bottom sheet, where a two-item switch chooses Persian or
 * English definitions and a horizontal pager shows one definition with its example on each page.
 * LexemeSheetTabMeaning holds the selected tab index, starting from the setting's definition
 * language, and passes all data to LexemeMeaningPager, turning hasContext off for the English tab.
 * The pager first decides among drawing nothing while loading, a network error, an empty state, or
 * the content. The content reports scroll activity upward through onPagerScrolling and draws dot
 * indicators that animate to a tapped page, with fonts taken from the Leitner setting.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.DefinitionTabs
import valsalio.amooz.common.component.DefinitionTabsModel
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.model.FontTypeModel
import valsalio.amooz.common.model.value
import valsalio.amooz.common.model.leitner.DefinitionLanguageModel
import valsalio.amooz.common.model.leitner.LeitnerSettingModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.isLandscape
import valsalio.amooz.common_domain.extension.isFirstWordInEnglish
import valsalio.amooz.feature_leitner.model.LexemeDefinitionsModel
import valsalio.amooz.feature_leitner.screen.lexemeModal.LexemeModalDefinitionTabs

/**
 * Entry point of the tab: it owns only the selected index and forwards every other argument
 * unchanged, so loading, connectivity and retry decisions all happen in LexemeMeaningPager.
 */
@Composable
internal fun LexemeSheetTabMeaning(
    word: String?,
    model: LexemeDefinitionsModel?,
    isLoading: Boolean,
    hasContext: Boolean,
    sentenceTranslation: String,
    wordTranslationInContext: String,
    setting: LeitnerSettingModel,
    isOnline: Boolean,
    onRetryGetData: () -> Unit,
    onPagerScrolling: (Boolean) -> Unit,
) {
    TrackScreenViewEvent("word_tab_meaning", "bottom_sheet")
    // Keyed on the definition language, so changing that setting resets the selection to the
    // matching tab, while a tab the user tapped survives ordinary recompositions. For example, the
    // English setting gives LexemeModalDefinitionTabs.En.ordinal.
    var selectedIndex by remember(setting.definitionLanguage) {
        mutableIntStateOf(
            when (setting.definitionLanguage) {
                DefinitionLanguageModel.English -> LexemeModalDefinitionTabs.En.ordinal
                DefinitionLanguageModel.Persian -> LexemeModalDefinitionTabs.Fa.ordinal
            },
        )
    }
    // The position of each label here must match the order of LexemeModalDefinitionTabs.entries,
    // because the selected index is read back as an entry below.
    val tabs = listOf(
        DefinitionTabsModel(
            label = stringResource(R.string.lexeme_modal_definition_fa),
            textStyle = MainTheme.typography.faBody.copy(color = MainTheme.colors.grey1),
        ),
        DefinitionTabsModel(
            label = stringResource(R.string.lexeme_modal_definition_en),
            textStyle = MainTheme.typography.enBody.copy(color = MainTheme.colors.grey1),
        ),
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .testTag("lexeme_modal_tab_meaning"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A tap only updates selectedIndex, which recomposes the body below with the other
        // language's pager.
        DefinitionTabs(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MainTheme.colors.accent3,
                    shape = MainTheme.shapes.round5,
                )
                .heightIn(min = 32.dp)
                .clip(MainTheme.shapes.round5)
                .padding(2.dp)
                .testTag("lexeme_modal_tab_meaning_tabs"),
            tabItems = tabs,
            selectedIndex = selectedIndex,
            onTabSelected = {
                selectedIndex = it
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        // getOrNull turns an index outside the entries into no content under the tabs instead of
        // an exception.
        LexemeModalDefinitionTabs.entries
            .getOrNull(selectedIndex)
            ?.let { tabs ->
                when (tabs) {
                    LexemeModalDefinitionTabs.Fa -> {
                        LexemeMeaningPager(
                            word = word,
                            model = model,
                            isLoading = isLoading,
                            hasContext = hasContext,
                            sentenceTranslation = sentenceTranslation,
                            wordTranslationInContext = wordTranslationInContext,
                            setting = setting,
                            tabs = tabs,
                            isOnline = isOnline,
                            onRetryGetData = onRetryGetData,
                            onPagerScrolling = onPagerScrolling,
                        )
                    }

                    LexemeModalDefinitionTabs.En -> {
                        // The in-context translation is only shown on the Persian tab
                        LexemeMeaningPager(
                            word = word,
                            model = model,
                            isLoading = isLoading,
                            hasContext = false,
                            sentenceTranslation = sentenceTranslation,
                            wordTranslationInContext = wordTranslationInContext,
                            setting = setting,
                            tabs = tabs,
                            isOnline = isOnline,
                            onRetryGetData = onRetryGetData,
                            onPagerScrolling = onPagerScrolling,
                        )
                    }
                }
            }
    }
}

/**
 * Chooses the language's definition list and then draws either a fallback state or the paged
 * definitions. The word is also used as the highlight inside each example.
 */
@Composable
private fun LexemeMeaningPager(
    word: String?,
    model: LexemeDefinitionsModel?,
    isLoading: Boolean,
    hasContext: Boolean,
    sentenceTranslation: String,
    wordTranslationInContext: String,
    setting: LeitnerSettingModel,
    tabs: LexemeModalDefinitionTabs,
    isOnline: Boolean,
    onRetryGetData: () -> Unit,
    onPagerScrolling: (Boolean) -> Unit,
) {
    val isLandscape = isLandscape()
    // A null model yields an empty list through orEmpty, which sends control into the fallback
    // branch.
    val definitions = when (tabs) {
        LexemeModalDefinitionTabs.Fa -> model?.definitionsFa
        LexemeModalDefinitionTabs.En -> model?.definitionsEn
    }.orEmpty()

    // The fallback covers a blank or null word, a missing model, or no definitions for the active
    // language. Loading is checked before connectivity, so an offline device that is still loading
    // shows nothing rather than the error.
    if (word.isNullOrBlank() || model == null || definitions.isEmpty()) {
        when {
            // Returning early draws an empty tab, so neither the error nor the empty state appears
            // while data is still arriving.
            isLoading -> return

            !isOnline -> {
                // Retry is delegated to the caller. This composable keeps no loading state of its
                // own.
                LexemeSheetTabNetworkError(
                    onClick = { onRetryGetData() },
                )
            }

            else -> {
                LexemeSheetTabEmpty(
                    title = stringResource(R.string.lexeme_modal_meaning_empty_title),
                    description = if (isLandscape) {
                        // In landscape the empty state shows only its title, which leaves the
                        // description out to save vertical space.
                        null
                    } else {
                        stringResource(R.string.lexeme_modal_meaning_empty_description)
                    },
                    icon = R.raw.lottie_file_no_definition,
                )
            }
        }
    } else {
        val scope = rememberCoroutineScope()
        // The page count reads the same list that produced definitions, so every page index stays
        // within definitions when they are indexed inside the pager.
        val pagerState = rememberPagerState(
            pageCount = {
                when (tabs) {
                    LexemeModalDefinitionTabs.Fa -> model.definitionsFa.size
                    LexemeModalDefinitionTabs.En -> model.definitionsEn.size
                }
            },
        )
        // Comme and every unlisted font type fall back to enBody. Line height is 1.5 times the
        // font size, truncated to a whole number: a size of 15 gives 22.5, stored as 22sp.
        val enStyle = (
                when (setting.enFontType) {
                    FontTypeModel.Comme -> MainTheme.typography.enBody
                    FontTypeModel.Calibri -> MainTheme.typography.calibri
                    else -> MainTheme.typography.enBody
                }
                ).copy(
            color = MainTheme.colors.grey1,
            fontSize = setting.enFontSize.value.sp,
            textDirection = TextDirection.ContentOrLtr,
            lineHeight = (setting.enFontSize.value * 1.5).toInt().sp,
        )
        // This works like enStyle for Persian: IranSansFaNum and unlisted types use faBody, and
        // the right-to-left text direction applies when the content has no strong direction of its
        // own.
        val faStyle = (
                when (setting.faFontType) {
                    FontTypeModel.IranSansFaNum -> MainTheme.typography.faBody
                    FontTypeModel.Nazanin -> MainTheme.typography.bNazanin
                    else -> MainTheme.typography.faBody
                }
                ).copy(
            color = MainTheme.colors.grey1,
            fontSize = setting.faFontSize.value.sp,
            textDirection = TextDirection.ContentOrRtl,
            lineHeight = (setting.faFontSize.value * 1.5).toInt().sp,
        )
        // snapshotFlow emits only when isScrollInProgress changes, so the caller receives one true
        // when a drag or fling starts and one false when it settles, not one call per frame.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.isScrollInProgress }
                .collect {
                    onPagerScrolling.invoke(it)
                }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .testTag("lexeme_modal_tab_meaning_pager"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a context sentence, the pager is preceded by the translated sentence with the
            // word's in-context translation highlighted, then a divider and a heading for the
            // remaining translations.
            if (hasContext) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.lexeme_modal_translate_in_context),
                    style = MainTheme.typography.faTag.copy(
                        color = MainTheme.colors.grey2,
                        fontSize = 12.sp,
                        textDirection = TextDirection.ContentOrRtl,
                    ),
                )
                Spacer(Modifier.height(8.dp))
                HighlightText(
                    modifier = Modifier.fillMaxWidth(),
                    text = sentenceTranslation,
                    highlight = wordTranslationInContext,
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrRtl,
                    ),
                )
                Spacer(Modifier.height(32.dp))
                Divider()
                Spacer(Modifier.height(16.dp))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.lexeme_modal_other_translations),
                    style = MainTheme.typography.faTag.copy(
                        color = MainTheme.colors.grey2,
                        fontSize = 12.sp,
                        textDirection = TextDirection.ContentOrRtl,
                    ),
                )
                Spacer(Modifier.height(8.dp))
            }
            // weight(1f) lets the pager take whatever height the context block leaves, which keeps
            // the indicators at the bottom. A snap threshold of 0.1 means a drag past a tenth of a
            // page settles on the neighbouring page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                pageSpacing = 16.dp,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapPositionalThreshold = 0.1f,
                ),
            ) { page ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This holds the definition for the active tab, which on the English tab is
                    // the English definition despite the variable's name.
                    val definitionFa = when (tabs) {
                        LexemeModalDefinitionTabs.Fa -> definitions[page].definitionFa
                        LexemeModalDefinitionTabs.En -> definitions[page].definitionEn
                    }.orEmpty()
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = definitionFa,
                        style = if (definitionFa.isFirstWordInEnglish()) {
                            enStyle
                        } else {
                            faStyle
                        },
                    )
                    Spacer(Modifier.height(8.dp))
                    // The example reuses the definition's style rather than checking its own first
                    // word, so an example written in the other script keeps the definition's font.
                    HighlightText(
                        modifier = Modifier.fillMaxWidth(),
                        text = when (tabs) {
                            LexemeModalDefinitionTabs.Fa -> definitions[page].exampleFa
                            LexemeModalDefinitionTabs.En -> definitions[page].exampleEn
                        }.orEmpty(),
                        highlight = word,
                        style = if (definitionFa.isFirstWordInEnglish()) {
                            enStyle
                        } else {
                            faStyle
                        },
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            // A single definition needs no position indicator, so dots appear only from two pages
            // up.
            if (pagerState.pageCount > 1) {
                Row(
                    modifier = Modifier
                        .height(12.dp)
                        .testTag("lexeme_modal_tab_meaning_pager_indicator"),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    repeat(pagerState.pageCount) { iteration ->
                        val color = if (pagerState.currentPage == iteration) {
                            MainTheme.colors.primary
                        } else {
                            MainTheme.colors.blackTransparent1
                        }
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .clip(CircleShape)
                                .background(color)
                                .clickableNoRipple {
                                    // animateScrollToPage suspends, so the tap launches it in the
                                    // remembered composition scope, which is cancelled when this
                                    // content leaves the screen.
                                    scope.launch {
                                        pagerState.animateScrollToPage(iteration)
                                    }
                                },
                        )
                    }
                }
            }
        }
    }
}
