/*
 * Renders the Leitner screen's summary as one lazy list item: a two-by-two grid of word-count
 * cards (medium, weak, graduated, strong), then the review-state component. The state and the two
 * callbacks are captured at construction, and invoke reads the counts from that state on each
 * composition. A tap on a card sends a fixed category string to onNavigateToLeitnerList, but only
 * when that category's count is not zero. The review component receives onRequestToLeitnerReview
 * unchanged.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.feature_leitner.component.LeitnerWordCountCard

/**
 * Holds the inputs for the summary item; invoke is called with the item scope that the lazy list
 * supplies.
 */
internal class LeitnerScreenItemContent(
    private val state: LeitnerState,
    private val onRequestToLeitnerReview: () -> Unit,
    private val onNavigateToLeitnerList: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The 16dp horizontal padding applies to both rows and to the review component, so their
        // edges line up.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // First row with medium and weak cards of same height
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) on both cards splits the row width left after the spacer equally.
                // fillMaxHeight stretches each card to the row height, which IntrinsicSize.Max
                // sets to the taller card's content, so the two cards end up the same height. A
                // zero count makes the click do nothing, so an empty category list is never
                // opened.
                LeitnerWordCountCard(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    count = state.mediumLeitnerWordsCount,
                    description = stringResource(R.string.leitner_word_description_medium),
                    painter = painterResource(R.drawable.ic_bar_chart_mdeium_24dp),
                    onClick = {
                        if (state.mediumLeitnerWordsCount != 0) onNavigateToLeitnerList(
                            "medium"
                        )
                    }
                )
                // The fixed gap is taken out before the weighted split; for example, a 360dp row
                // gives each card (360 - 16) / 2 = 172dp.
                Spacer(
                    modifier = Modifier.width(16.dp)
                )
                // Same layout as the medium card; a tap passes "weak" only when
                // weakLeitnerWordsCount is not zero.
                LeitnerWordCountCard(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    count = state.weakLeitnerWordsCount,
                    description = stringResource(R.string.leitner_word_description_weak),
                    painter = painterResource(R.drawable.ic_bar_chart_weak_24dp),
                    onClick = {
                        if (state.weakLeitnerWordsCount != 0) onNavigateToLeitnerList(
                            "weak"
                        )
                    }
                )
            }
            // The vertical gap matches the horizontal gap between cards.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // Second row with grad and strong cards of same height
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Graduated words use a check icon instead of a bar chart and navigate with
                // "graduated".
                LeitnerWordCountCard(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    count = state.graduatedLeitnerWordsCount,
                    description = stringResource(R.string.leitner_word_description_grad),
                    painter = painterResource(R.drawable.ic_check_grad_24dp),
                    onClick = {
                        if (state.graduatedLeitnerWordsCount != 0) onNavigateToLeitnerList(
                            "graduated"
                        )
                    }
                )
                // Same 16dp gap as in the first row.
                Spacer(
                    modifier = Modifier.width(16.dp)
                )
                // Navigates with "strong" unless strongLeitnerWordsCount is zero.
                LeitnerWordCountCard(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    count = state.strongLeitnerWordsCount,
                    description = stringResource(R.string.leitner_word_description_strong),
                    painter = painterResource(R.drawable.ic_bar_chart_strong_24dp),
                    onClick = {
                        if (state.strongLeitnerWordsCount != 0) onNavigateToLeitnerList(
                            "strong"
                        )
                    }
                )
            }

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // Leitner review state component
            LeitnerReviewState(
                reviewState = state.reviewState,
                navigateToLeitnerReview = onRequestToLeitnerReview
            )

            // Trailing space below the review component, so the next list item starts 16dp lower.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
    }
}
