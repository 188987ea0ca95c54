/*
 * Draws a 36dp strip with one tab per LexemeModalTabs entry, in one of two ways: a hand-built Row
 * of equally weighted boxes, or a Material TabRow with a sliding indicator. Both take the selected
 * index from the caller and report taps through onSelectTab with the tapped entry's position, so
 * the caller holds the selection and must pass the new index back in. Both tag their root
 * "lexeme_modal_tabs" for UI tests.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.screen.lexemeModal.LexemeModalTabs

private val TabRowDivider: @Composable () -> Unit = {
    TabRowDefaults.Divider(color = MainTheme.colors.border)
}

@Composable
fun LexemeSheetTabRow(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    onSelectTab: (Int) -> Unit,
) {
    // The Row and each tab Box share the same 36dp height, so a Divider aligned to BottomCenter
    // always sits on the strip's bottom edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .background(MainTheme.colors.whiteFlexible)
            .testTag("lexeme_modal_tabs"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Positions follow the declaration order of LexemeModalTabs.entries, so selectedTabIndex
        // must use that same order; an index outside 0..size-1 just leaves every tab unhighlighted
        // here.
        LexemeModalTabs.entries.forEachIndexed { index, tab ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(36.dp)
                    .clickable { onSelectTab(index) },
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(
                        when (tab) {
                            // The when is used as an expression and so must be exhaustive: a new
                            // LexemeModalTabs entry will not compile until it gets a label here
                            // and in the Material variant.
                            LexemeModalTabs.Comment -> R.string.lexeme_modal_comment
                            LexemeModalTabs.Example -> R.string.lexeme_modal_example
                            LexemeModalTabs.Dictionary -> R.string.lexeme_modal_dic
                            LexemeModalTabs.Meaning -> R.string.lexeme_modal_meaning
                        },
                    ),
                    style = MainTheme.typography.faSubtitle2.copy(
                        color = MainTheme.colors.grey1,
                    ),
                )
                // The selected tab gets a thicker, highlighted bottom line
                Divider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    color = if (index == selectedTabIndex) {
                        // Only the tab whose position equals selectedTabIndex gets the blue color;
                        // every other tab keeps the border color, forming one continuous line.
                        MainTheme.colors.systemColorBlue
                    } else {
                        MainTheme.colors.border
                    },
                    thickness = if (index == selectedTabIndex) {
                        // Using the Material indicator and divider sizes keeps this strip looking
                        // like the TabRow variant below.
                        TabRowDefaults.IndicatorHeight
                    } else {
                        TabRowDefaults.DividerThickness
                    },
                )
            }
        }
    }
}

@Composable
fun LexemeSheetMaterialTabRow(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    onSelectTab: (Int) -> Unit,
) {
    // The default divider is replaced by an empty lambda, so no line runs under the whole row;
    // only the indicator marks the selected tab.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .testTag("lexeme_modal_tabs"),
        backgroundColor = MainTheme.colors.whiteFlexible,
        indicator = { tabPosition ->
            TabRowDefaults.Indicator(
                modifier = with(TabRowDefaults) {
                    // tabPosition is indexed directly, so selectedTabIndex must lie within 0 until
                    // the entry count, or the list lookup throws.
                    Modifier.tabIndicatorOffset(
                        currentTabPosition = tabPosition[selectedTabIndex],
                    )
                },
                color = MainTheme.colors.systemColorBlue,
            )
        },
        divider = {},
        tabs = {
            LexemeModalTabs.entries.forEachIndexed { index, tab ->
                Tab(
                    selected = index == selectedTabIndex,
                    onClick = { onSelectTab(index) },
                    text = {
                        Text(
                            text = stringResource(
                                when (tab) {
                                    // Same exhaustive label mapping as the Row variant; both must
                                    // change together when the enum changes.
                                    LexemeModalTabs.Comment -> R.string.lexeme_modal_comment
                                    LexemeModalTabs.Example -> R.string.lexeme_modal_example
                                    LexemeModalTabs.Dictionary -> R.string.lexeme_modal_dic
                                    LexemeModalTabs.Meaning -> R.string.lexeme_modal_meaning
                                },
                            ),
                        )
                    },
                )
            }
        },
    )
}
