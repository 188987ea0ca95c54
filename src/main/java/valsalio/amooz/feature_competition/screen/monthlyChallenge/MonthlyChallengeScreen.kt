/*
 * Renders the monthly challenge detail screen in Jetpack Compose through three layered overloads
 * of MonthlyChallengeScreen. The first gets the view model from Hilt. The second collects its
 * state lifecycle-aware and binds the view model's handlers. The third is stateless and draws a
 * scaffold holding a lazy list of banner, progress, chart and explanation sections. State flows
 * one way from MonthlyChallengeState into the section composables, while the
 * progress-animation-finished and retry events flow back as lambdas. The list content is drawn
 * only once both the challenge item and the challenge are present in the state.
 */
package valsalio.amooz.feature_competition.screen.monthlyChallenge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.comparison_chart.model.ChartData
import valsalio.amooz.feature_competition.component.ChallengeTitle
import valsalio.amooz.feature_competition.component.MonthlyChallengeBanner
import valsalio.amooz.feature_competition.component.MonthlyChallengeChart
import valsalio.amooz.feature_competition.component.MonthlyChallengeProgress
import valsalio.amooz.feature_competition.model.ChallengeItemModel
import valsalio.amooz.feature_competition.model.ChallengeModel

/**
 * Navigation entry point that resolves MonthlyChallengeViewModel through hiltViewModel, so the
 * instance is scoped to the current ViewModelStoreOwner rather than created on each recomposition.
 */
@Composable
fun MonthlyChallengeScreen(
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    MonthlyChallengeScreen(
        viewModel = hiltViewModel(),
        onOpenCrisp = onOpenCrisp,
        onExit = onExit)
}

/**
 * Observes the view model's state with rememberStateWithLifecycle so recompositions follow its
 * latest value. It passes method references as callbacks, leaving the stateless overload free of
 * any view model dependency.
 */
@Composable
fun MonthlyChallengeScreen(
    viewModel: MonthlyChallengeViewModel,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    val state by viewModel.state.rememberStateWithLifecycle()
    MonthlyChallengeScreen(
        state = state,
        onExit = onExit,
        onProgressAnimFinished = viewModel::onProgressAnimFinished,
        onOpenCrisp = onOpenCrisp,
        onRetryClick = viewModel::onRetryClick
    )
}

/**
 * Stateless overload that receives everything it draws or triggers as parameters, so it can be
 * driven by any MonthlyChallengeState.
 */
@Composable
fun MonthlyChallengeScreen(
    state: MonthlyChallengeState,
    onExit: () -> Unit,
    onProgressAnimFinished: () -> Unit,
    onOpenCrisp: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // Reassigned on every recomposition. When a shake is detected, the callback invokes the
    // function it receives with a default-constructed ReportModel.
    LocalShakeDetectorProvider.current.dataShakeDetected = {
        it(ReportModel())
    }
    // Reports a screen view under the event name "monthly_challenge_details" with category
    // "interface".
    TrackScreenViewEvent("monthly_challenge_details", "interface")
    // BaseScaffold receives loadingState, retry and support callbacks, so loading and error
    // presentation is delegated to it rather than handled here.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_monthly_quest"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.monthly_challenge),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit,
            )
        },
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingState,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp
    ) {
        val challengeItem = state.challengeItem
        val challenge = state.challenge
        // Both values are required by every section, so the content lambda returns without drawing
        // anything until both are non-null.
        if (challengeItem == null || challenge == null)
            return@BaseScaffold
        // Each section is its own lazy item, in the fixed order banner, progress, chart,
        // explanation, then a 24dp bottom spacer.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item { Banner(challengeItem) }
            // previousValue is the starting point of the progress animation and addedValue is the
            // amount animated on top of it. onProgressAnimFinished reports back to the view model
            // once that animation ends.
            item { Progress(challengeItem, challenge, state.isExpired, state.previousValue, state.addedValue, state.thumbnailProgress, onProgressAnimFinished) }
            item { Chart(challengeItem, challenge, state.isFirstDay, state.animateChart, state.trendChartData) }
            item { Explanation(challengeItem) }
            item { Spacer(modifier = Modifier.height(24.dp)) }
        }
    }
}

/**
 * Maps the challenge item onto the banner, showing tag as the month name. imageUrl becomes null
 * whenever images is null.
 */
@Composable
fun Banner(model: ChallengeItemModel) {
    MonthlyChallengeBanner(
        monthName = model.tag,
        title = model.title,
        description = model.subtitle,
        monthNameStyle = MainTheme.typography.faSubtitle1,
        titleStyle = MainTheme.typography.faSubtitle1Opposite,
        descriptionStyle = MainTheme.typography.faTagOpposite,
        imageUrl = model.images?.wideBanner,
        model = model.theming
    )
}

@Composable
fun Progress(
    model: ChallengeItemModel,
    challenge: ChallengeModel,
    isExpired: Boolean,
    previousValue: Int,
    addedValue: Int,
    thumbnailProgress: String?,
    onProgressAnimFinished: () -> Unit
) {
    Spacer(modifier = Modifier.height(24.dp)) // padding
    // A dayLeft above 1 shows a days-left title, for example dayLeft = 3 fills R.string.dayLeft
    // with 3. Any value of 1 or lower, including 0 or negatives, switches to the next-challenge
    // row instead.
    if (model.dayLeft > 1)
        ChallengeTitle(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            endDateText = stringResource(R.string.dayLeft, model.dayLeft),
            title = stringResource(R.string.overall_progress_statistics)
        )
    else {
        Row(modifier = Modifier.padding(start = 16.dp, end = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The colour is blue only when isSuccessful is exactly true. Both false and null fall
            // to grey2.
            Text(text = stringResource(R.string.next_challenge_another_day) , style = MainTheme.typography.faTag.copy(color = if (challenge.isSuccessful == true) MainTheme.colors.systemColorBlue else MainTheme.colors.grey2))
            // The weighted spacer takes the leftover width, pushing the statistics title to the
            // far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(text = stringResource(R.string.overall_progress_statistics) , style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.grey1))
        }
    }
    Spacer(modifier = Modifier.height(16.dp)) // padding
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .wrapContentHeight(),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
    ) {
        // maxValue falls back to 0 when requiredPoints is null. isExpired switches the bar to its
        // disabled background styling inside MonthlyChallengeProgress.
        MonthlyChallengeProgress(
            modifier = Modifier
                .height(64.dp)
                .padding(start = 16.dp, end = 16.dp),

            initialValue = previousValue,
            addedValue = addedValue,
            maxValue = model.requiredPoints ?: 0,

            style = MainTheme.typography.faTag,
            background = MainTheme.colors.border,
            backgroundDisable = MainTheme.colors.grey3,

            thumbnail = thumbnailProgress,

            model = model.theming,
            isExpired = isExpired,
            onFinished = { onProgressAnimFinished() }
        )
    }
}

/**
 * Draws one titled card per explanation group. A null explanation list draws nothing, and a group
 * with no carts still draws its title and an empty card.
 */
@Composable
fun Explanation(model: ChallengeItemModel) {
    model.explanation?.forEach {
        Spacer(modifier = Modifier.height(24.dp)) // padding
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            text = it.groupTitle.orEmpty(),
            style = MainTheme.typography.faSubtitle1.copy(textDirection = TextDirection.Rtl)
        )
        Spacer(modifier = Modifier.height(16.dp)) // padding
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .wrapContentHeight(),
            shape = MainTheme.shapes.round10,
            backgroundColor = MainTheme.colors.whiteFlexible
        ) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The extra spacer before the first row, plus the spacer after every row, gives
                // 16dp above, between and below the rows. With three carts this makes four 16dp
                // gaps.
                it.explanationCarts.forEachIndexed { index, cart ->
                    if (index == 0)
                        Spacer(modifier = Modifier.height(16.dp)) // padding
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) lets the description take all width not used by the optional
                        // 32dp thumbnail and its 8dp gap.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = cart.description.orEmpty(),
                            style = MainTheme.typography.faSubtitle2.copy(textDirection = TextDirection.Rtl)
                        )
                        // The thumbnail and its gap are added only when the cart has one, so the
                        // description spans the full row otherwise.
                        if (cart.thumbnail != null) {
                            Spacer(modifier = Modifier.width(8.dp))
                            ImageLoader(
                                model = cart.thumbnail,
                                modifier = Modifier.size(32.dp),
                                contentScale = ContentScale.Inside
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp)) // padding
                }
            }
        }
    }
}
/**
 * Draws the score trend chart scaled to the challenge's required points, labelled with the user's
 * collected points.
 */
@Composable
fun Chart(
    model: ChallengeItemModel,
    challenge: ChallengeModel,
    isFirstDay: Boolean,
    animateChart: Boolean,
    trendChartData: List<ChartData>,
) {
    // Both conditions must hold, so a challenge with no required points or no trend data shows no
    // chart section at all, title included.
    if (model.requiredPoints != null && trendChartData.isNotEmpty()) {
        Spacer(modifier = Modifier.height(24.dp)) // padding
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            text = stringResource(R.string.monthly_score_statistics),
            style = MainTheme.typography.faSubtitle1.copy(textDirection = TextDirection.ContentOrRtl)
        )
        Spacer(modifier = Modifier.height(16.dp)) // padding
        // The !! on requiredPoints relies on the null check above. For example, requiredPoints =
        // 300 sets the y-axis maximum to 300f. The name pair attaches the localized "you" label to
        // challenge.collectedPoints, and showLabels follows the animateChart flag from the state.
        MonthlyChallengeChart(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            data = trendChartData,
            maxYValue = model.requiredPoints!!.toFloat(),
            name = stringResource(R.string.you) to challenge.collectedPoints,
            isFirstDay = isFirstDay,
            showLabels = animateChart,
            model = model.theming,
        )
    }
}
