/*
 * Shows the reviews screen: a list of reviews with pull-to-refresh and paging, plus a bottom sheet
 * for registering or replying to a comment. The three ReviewsScreen overloads form a chain. The
 * callback-only overload gets ReviewsViewModel through hiltViewModel. The next reads its state and
 * binds its methods as callbacks. The last renders purely from ReviewsState and those callbacks.
 * Actions emitted on the view model's uiAction flow are collected for the comment sheet's state.
 * Back press and the header's action both exit with state.isCommentListUpdateRequired. SubHeader
 * and ReviewItemContent build the rows of the list.
 */
package valsalio.amooz.feature_explore.screen.reviews

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.Divider
import valsalio.amooz.feature_explore.component.RegisterCommentSheet
import valsalio.amooz.feature_explore.component.ReviewItem
import valsalio.amooz.feature_explore.model.ReviewRatingModel
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog
import valsalio.amooz.common.component.bottomSheetDialog.rememberBottomSheetDialogState
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.OnBottomReached
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme

/**
 * Entry point for navigation: callers pass only navigation callbacks, and the view model is
 * resolved here so they never hold it.
 */
@Composable
fun ReviewsScreen(
	onOpenOtherProfile: (Int) -> Unit,
	onOpenProfile: () -> Unit,
	onOpenCrisp: () -> Unit,
	onReport: (ReportModel) -> Unit,
	onExit: (isCommentListUpdateRequired: Boolean) -> Unit,
) {
	ReviewsScreen(
		viewModel = hiltViewModel<ReviewsViewModel>(),
		onOpenOtherProfile = onOpenOtherProfile,
		onOpenProfile = onOpenProfile,
		onOpenCrisp = onOpenCrisp,
		onReport = onReport,
		onExit = onExit,
	)
}

@Composable
fun ReviewsScreen(
	viewModel: ReviewsViewModel,
	onOpenOtherProfile: (Int) -> Unit,
	onOpenProfile: () -> Unit,
	onOpenCrisp: () -> Unit,
	onReport: (ReportModel) -> Unit,
	onExit: (isCommentListUpdateRequired: Boolean) -> Unit,
) {
	val state = viewModel.state.rememberStateWithLifecycle().value
	val flow = viewModel.uiAction
	// Each view model method is passed as a bound reference, so the rendering overload below works
	// only with plain state and lambdas and never touches the view model.
	ReviewsScreen(
		state = state,
		uiAction = flow,
		onOpenOtherProfile = onOpenOtherProfile,
		onOpenProfile = onOpenProfile,
		onReport = onReport,
		onReply = viewModel::onReply,
		onOpenCrisp = onOpenCrisp,
		onRefresh = viewModel::onRefresh,
		getLoadMore = viewModel::getLoadMore,
		postReviews = viewModel::postReview,
		onDismiss = viewModel::onDismiss,
		onRegisterComment = viewModel::registerComment,
		onValuesChanged = viewModel::onValuesChanged,
		onExit = onExit,
	)
}

/**
 * The opt-in is required because pullRefresh, rememberPullRefreshState and PullRefreshIndicator
 * are experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReviewsScreen(
	state: ReviewsState,
	uiAction: SharedFlow<ReviewsUiAction>,
	onOpenOtherProfile: (Int) -> Unit,
	onOpenProfile: () -> Unit,
	onReport: (ReportModel) -> Unit,
	onReply: (Int, String) -> Unit,
	onOpenCrisp: () -> Unit,
	onRefresh: () -> Unit,
	getLoadMore: () -> Unit,
	postReviews: () -> Unit,
	onDismiss: () -> Unit,
	onRegisterComment: () -> Unit,
	onValuesChanged: (String, Int) -> Unit,
	onExit: (isCommentListUpdateRequired: Boolean) -> Unit,
) {
	val rating = state.reviews
	// While reviews or its ratings is null, the list renders neither the header nor any review
	// rows; only the trailing load-more item can still appear.
	val ratings = rating?.ratings

	val listState = rememberLazyListState()

	val coroutineScope = rememberCoroutineScope()

	val registerCommentSheetState =
		rememberBottomSheetDialogState()

	// Local flag for the refresh indicator. refresh() sets it as soon as the user pulls, so the
	// spinner appears at once. The effect below clears it once the pagination state is no longer
	// refreshing.
	var refreshing by remember { mutableStateOf(false) }

	fun refresh() {
		refreshing = true
		onRefresh()
	}

	val pullRefreshState =
		rememberPullRefreshState(refreshing, ::refresh)

	TrackScreenViewEvent("reviews", "interface")

	// Keyed on Unit, so collection starts once and runs as long as this composable stays in
	// composition. Every emitted action goes to a RegisterCommentSheetCollector built around the
	// sheet state.
	LaunchedEffect(Unit) {
		uiAction.collect(
			RegisterCommentSheetCollector(
				registerCommentSheetState = registerCommentSheetState,
			)
		)
	}

	// Re-runs each time isRefreshing changes, but only the change to false matters: it turns off
	// the indicator that refresh() switched on.
	LaunchedEffect(state.paginationState.isRefreshing) {
		if (state.paginationState.isRefreshing.not()) {
			refreshing = false
		}
	}
	// Reassigned on every recomposition. A detected shake calls the handler it is given with a
	// default-constructed ReportModel.
	LocalShakeDetectorProvider.current.run {
		dataShakeDetected = {
			it.invoke(
				ReportModel()
			)
		}
	}

	// System back and the header action exit the same way, each passing the current
	// isCommentListUpdateRequired.
	BackHandler {
		onExit.invoke(state.isCommentListUpdateRequired)
	}

	BaseScaffold(
		modifier = Modifier
			.background(MainTheme.colors.whiteFlexible)
			.windowSafesPadding(),
		topBar = {
			SimpleHeader(
				title = stringResource(R.string.comments),
				onActionClick = {
					onExit.invoke(state.isCommentListUpdateRequired)
				}
			)
		},
		bottomSheetDialog = {
			BottomSheetDialog(
				state = registerCommentSheetState,
			) {
				// The sheet is filled entirely from state fields. Edits flow back through
				// onValuesChanged, the action button posts the review, and dismissal goes to
				// onDismiss.
				RegisterCommentSheet(
					isLoading = state.buttonLoading,
					commentFieldValue = state.commentFieldValue,
					initialRating = state.rating,
					commentType = state.commentType,
					replyText = state.commentToReply,
					onValuesChanged = onValuesChanged,
					onAction = postReviews,
					onDismiss = onDismiss,
				)
			}
		},
		loadingBoxState = state.loadingBoxState,
		backgroundColor = MainTheme.colors.background,
		onRetryClick = onRefresh,
		onOpenCrisp = onOpenCrisp,
		content = {
			Box(
				Modifier
					.fillMaxSize()
					.pullRefresh(pullRefreshState)) {
				LazyColumn(
					modifier = Modifier
						.fillMaxSize(),
					state = listState,
				) {

					// The header is placed so that it always appears once. With 0 ratings it is
					// added as its own item, so the register link still shows. With 3 ratings
					// there are 3 items, and ReviewItemContent draws the header inside index 0.
					if (ratings != null) {
						if (ratings.isEmpty()) {
							item {
								SubHeader(
									count = state.reviewsCount,
									text = state.reviewsCountFormatted,
									onClick = onRegisterComment,
								)
							}
						}
						items(ratings.size) {
							ReviewItemContent(
								index = it,
								state = state,
								onRegisterComment = onRegisterComment,
								ratings = ratings,
								onReply = onReply,
								coroutineScope = coroutineScope,
								onReport = onReport,
								onOpenOtherProfile = onOpenOtherProfile,
								onOpenProfile = onOpenProfile,
							)
						}
					}
					// The extra trailing item is added only while loading more pages, not during a
					// pull refresh, which already shows PullRefreshIndicator.
					if (state.paginationState.isLoading && state.paginationState.isRefreshing.not()) {
						item(content = ComposableSingletonsReviewsScreenKt.lambda_1)
					}
				}
				PullRefreshIndicator(
					refreshing, pullRefreshState,
					Modifier.align(Alignment.TopCenter),
					contentColor = MainTheme.colors.systemColorBlue,
				)
			}
		}
	)
	// Asks the view model for the next page when the list's bottom is reached, with 3 passed as
	// the buffer.
	listState.OnBottomReached(buffer = 3) {
		getLoadMore()
	}
}

/**
 * Lays out the register-comment link at the start and the comments title at the end, with a
 * weighted spacer between them.
 */
@Composable
internal fun SubHeader(
	count: Int,
	text: String,
	onClick: () -> Unit
) {
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(16.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		// indication = null removes the tap ripple from the link. The style forces right-to-left
		// text direction.
		Text(
			text = stringResource(R.string.register_comment),
			modifier = Modifier.clickable(
				interactionSource = remember { MutableInteractionSource() },
				indication = null,
				onClick = onClick
			),
			style = MainTheme.typography.faBody.copy(MainTheme.colors.systemColorBlue,
					textDirection = TextDirection.Rtl)
		)
		Spacer(Modifier.weight(1f))
		// The count in parentheses is shown only when count is above zero. For example, count 12
		// with text "12" renders "(12)" followed by a 4dp gap before the title. With count 0 only
		// the link and the title remain.
		if (count > 0) {
			Text(
				text = "($text)",
				textAlign = TextAlign.Center,
				style = MainTheme.typography.faBody.copy(
					MainTheme.colors.grey2,
				)
			)
			Spacer(Modifier.width(4.dp))
		}
		Text(
			text = stringResource(R.string.comments),
			textAlign = TextAlign.Center,
			style = MainTheme.typography.faSubtitle1.copy(
				MainTheme.colors.grey1
			)
		)
	}
}

/**
 * One row of the reviews list: the first row opens with the sub header (the count and the link to
 * register a comment), the others with a divider, then the review itself. Reports go out tagged
 * "comment" and direct.
 */
@Composable
private fun ReviewItemContent(
	index: Int,
	state: ReviewsState,
	onRegisterComment: () -> Unit,
	ratings: ImmutableList<ReviewRatingModel>,
	onReply: (Int, String) -> Unit,
	coroutineScope: CoroutineScope,
	onReport: (ReportModel) -> Unit,
	onOpenOtherProfile: (Int) -> Unit,
	onOpenProfile: () -> Unit,
) {
	if (index == 0) {
		SubHeader(
			count = state.reviewsCount,
			text = state.reviewsCountFormatted,
			onClick = onRegisterComment,
		)
	} else {
		Divider()
	}
	// A reply is forwarded only when the review's id is non-null. Otherwise it is dropped. Reports
	// are launched in the scope from rememberCoroutineScope, which is tied to the screen's
	// composition and cancelled when the screen leaves it.
	ReviewItem(
		modifier = Modifier.fillMaxWidth(),
		item = ratings[index],
		myId = state.myId,
		onReply = { id, comment -> id?.let { onReply(it, comment) } },
		onReport = { id -> coroutineScope.launch { onReport(ReportModel(id, "comment", true)) } },
		onOpenOtherProfile = onOpenOtherProfile,
		onOpenProfile = onOpenProfile,
	)
}
