/*
 * Renders the preview page for a course, lesson or session chosen from explore, with a banner, a
 * rating row, a breadcrumb, a description, an optional video, a start-learning button, and either
 * a review list or an empty-review card. Three PreviewScreen overloads form a chain. The first
 * gets a PreviewViewModel from Hilt. The second collects its state, consumes results left in a
 * SavedStateHandle, and binds view-model methods as callbacks. The third is a stateless layout
 * driven only by PreviewState and those callbacks. One-shot actions arrive on a SharedFlow and go
 * to PreviewScreenUiActionCollector, which holds the navigation lambdas, the snackbar provider and
 * the comment sheet state. Each helper composable picks the fields that match state.type and draws
 * nothing when it has nothing to show.
 */
package valsalio.amooz.feature_explore.screen.preview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.CircularProgressIndicator
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog
import valsalio.amooz.common.component.bottomSheetDialog.rememberBottomSheetDialogState
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.div
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common_domain.extension.mapToPersianEquivalent
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.SearchExploreTypeModel
import valsalio.amooz.common.navigation.navType.PreviewToLessonNavType
import valsalio.amooz.common.navigation.navType.ReviewsNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_explore.component.PreviewReviewsList
import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_shared.HintScaffold
import valsalio.amooz.feature_shared.VideoPlayer
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.VideoController

/**
 * Navigation entry point. It resolves the view model through hiltViewModel from the nearest
 * ViewModelStoreOwner and forwards every navigation callback and the handle unchanged to the
 * view-model overload.
 */
@Composable
fun PreviewScreen(
    onOpenCrisp: () -> Unit,
    handle: SavedStateHandle?,
    onOpenOtherProfile: (profileId: Int) -> Unit,
    onOpenProfile: () -> Unit,
    startLearning: (PreviewToLessonNavType) -> Unit,
    navigateToReviews: (ReviewsNavType) -> Unit,
    onReport: (ReportModel) -> Unit,
    onOpenShopping: (ShoppingNavType) -> Unit,
    onExit: () -> Unit,
) {
    val model: PreviewViewModel = hiltViewModel()
    PreviewScreen(
        viewModel = model,
        handle = handle,
        onExit = onExit,
        onOpenOtherProfile = onOpenOtherProfile,
        onOpenProfile = onOpenProfile,
        onOpenCrisp = onOpenCrisp,
        onOpenShopping = onOpenShopping,
        onReport = onReport,
        startLearning = startLearning,
        navigateToReviews = navigateToReviews
    )
}

/**
 * Bridges the view model to the stateless layout. Navigation callbacks pass straight through,
 * while user actions that change data become method references on the view model. The video
 * controller comes from the view model too, so playback is stopped and shown through the same
 * object.
 */
@Composable
fun PreviewScreen(
    viewModel: PreviewViewModel,
    handle: SavedStateHandle?,
    onExit: () -> Unit,
    onOpenOtherProfile: (profileId: Int) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenShopping: (ShoppingNavType) -> Unit,
    onReport: (ReportModel) -> Unit,
    startLearning: (PreviewToLessonNavType) -> Unit,
    navigateToReviews: (ReviewsNavType) -> Unit
) {
    // Each new state emission recomposes this function and the layout below it.
    val state by viewModel.state.rememberStateWithLifecycle()
    val uiAction = viewModel.uiAction
    // Results handed back by other screens through the saved state handle are consumed on resume.
    onResume(LocalLifecycleOwner.current) {
        handle?.let { handle ->
            handle.get<Boolean?>("COMMENT_NEED_UPDATE")?.let {
                // The stored flag is negated before it reaches getReviews, so a stored true calls
                // getReviews(false). The key is removed right after use; otherwise every later
                // resume would act on the same result again.
                viewModel.getReviews(!it)
                handle.remove<Boolean?>("COMMENT_NEED_UPDATE")
            }
        }
        handle?.let { handle ->
            handle.get<String?>("PAYMENT_RESULT")?.let {
                // The payment result string is forwarded as stored and then removed, for the same
                // reason as the comment flag above.
                viewModel.onReturnPaymentResult(it)
                handle.remove<String?>("PAYMENT_RESULT")
            }
        }
    }
    PreviewScreen(
        state = state,
        uiAction = uiAction,
        controller = viewModel.videoController,
        onOpenCrisp = onOpenCrisp,
        onSelectCourse = viewModel::onSelectCourse,
        onOpenOtherProfile = onOpenOtherProfile,
        onOpenProfile = onOpenProfile,
        startLearning = startLearning,
        navigateToReviews = navigateToReviews,
        onBreadcrumbClick = viewModel::onBreadcrumbClick,
        onOpenShopping = onOpenShopping,
        onReport = onReport,
        onReply = viewModel::onReply,
        postReviews = viewModel::postReview,
        onDismiss = viewModel::onDismiss,
        onRegisterComment = viewModel::registerComment,
        onValuesChanged = viewModel::onValuesChanged,
        onRetry = viewModel::onReTry,
        onExit = {
            viewModel.onExit()
            onExit()
        }
    )
}

/**
 * Stateless layout. Owner defaults to the local lifecycle owner and decides which lifecycle the
 * video observer follows. A null controller makes the lifecycle observer do nothing and hands null
 * to HintScaffold.
 */
@Composable
fun PreviewScreen(
    state: PreviewState,
    uiAction: SharedFlow<PreviewUiAction>,
    controller: VideoController?,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onOpenCrisp: () -> Unit,
    onSelectCourse: () -> Unit,
    onOpenOtherProfile: (profileId: Int) -> Unit,
    onOpenProfile: () -> Unit,
    startLearning: (PreviewToLessonNavType) -> Unit,
    navigateToReviews: (ReviewsNavType) -> Unit,
    onBreadcrumbClick: (BreadcrumbClickAbleType) -> Unit,
    onOpenShopping: (ShoppingNavType) -> Unit,
    onReport: (ReportModel) -> Unit,
    onReply: (replyToRatingId: Int, text: String) -> Unit,
    postReviews: () -> Unit,
    onDismiss: () -> Unit,
    onRegisterComment: () -> Unit,
    onValuesChanged: (type: String, value: Int) -> Unit,
    onRetry: () -> Unit,
    onExit: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val registerCommentSheetState = rememberBottomSheetDialogState()
    val infoSnackBar = LocalSnackBarProvider.current
    // Keyed on owner, so a new owner removes the observer from the old lifecycle and adds it to
    // the new one. onDispose detaches it when the screen leaves composition, so the lifecycle no
    // longer holds the controller.
    DisposableEffect(owner) {
        // The preview video is stopped whenever the screen is stopped or comes back to the foreground.
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // Other events, such as ON_PAUSE or ON_START, leave playback as it is.
                Lifecycle.Event.ON_STOP,
                Lifecycle.Event.ON_RESUME -> {
                    controller?.stop()
                }

                else -> {}
            }
        }
        owner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            owner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
    // Always enabled, so system back never pops directly and always goes through onExit.
    BackHandler(
        true,
        onExit
    )
    TrackScreenViewEvent("preview", "interface")
    // Keyed on Unit, so collection starts once per entry into composition and is not restarted on
    // recomposition. The collector keeps the lambdas and sheet state captured on that first
    // composition, even if the caller later passes different lambdas.
    LaunchedEffect(Unit) {
        uiAction.collect(PreviewScreenUiActionCollector(startLearning, infoSnackBar, onExit, registerCommentSheetState, onOpenShopping))
    }
    val inset = WindowInsets.navigationBars
    val density = LocalDensity.current
    val padding: Dp =
        16.dp
    // The bottom navigation-bar inset converted to dp, plus the 16dp padding; an inset that
    // converts to 24dp gives 40dp.
    val navigationBarsBottom: Dp =
        inset.getBottom(density).pxToDp() + padding

    HintScaffold(
        modifier = Modifier
            .background(color = MainTheme.colors.whiteFlexible)
            .padding(WindowInsets.statusBars.asPaddingValues())
            .padding(bottom = if (state.loadingBoxState == LoadingBoxState.Error) navigationBarsBottom else 0.dp)
            .sentryTag("screen_explore_preview"),
        backgroundColor = MainTheme.colors.background,
        videoController = controller,
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRetry,
        onOpenCrisp = onOpenCrisp,
        bottomSheetDialog = {
            BottomSheetDialog(
                state = registerCommentSheetState,
                content = { PreviewScreenRegisterCommentSheetContent(state, onValuesChanged, postReviews, onDismiss)() },
            )
        }
    ) { _ ->
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // The Banner and PreviewDescription parameter named mainCourse takes state.lesson, and
            // the one named lesson takes state.session. The names do not line up with the state
            // fields, so match them by type (LessonModel, SessionModel) when editing.
            Banner(
                type = state.type,
                subCourse = state.subCourse,
                mainCourse = state.lesson,
                lesson = state.session,
                lessonIndex = state.lessonIndex,
                onExit = onExit
            )
            Spacer(modifier = Modifier.height(padding))
            Rating(
                modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
                model = state.subCourse,
                isLoading = state.isDataFetching
            )
            // A non-COURSE type always gets a breadcrumb. A COURSE gets one only when a main
            // course title exists, because Breadcrumb drops the sub-course title for COURSE and
            // would otherwise have little or nothing to show.
            if (state.type != SearchExploreTypeModel.COURSE || state.mainCourse?.title != null) {
                Breadcrumb(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
                    state.type,
                    state.mainCourse,
                    state.subCourse,
                    state.lesson,
                    state.isReviewFetching,
                    state.lessonIndex,
                    onBreadcrumbClick
                )
            }
            PreviewDescription(
                modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
                type = state.type,
                subCourse = state.subCourse,
                mainCourse = state.lesson,
                lesson = state.session,
            )
            // The video and its trailing spacer appear together only when the URL is not blank, so
            // a blank URL leaves no gap above the button.
            if (state.playItem.url.isNotBlank()) {
                PreviewVideo(
                    Modifier.fillMaxWidth().padding(horizontal = padding),
                    state.playItem
                )
                Spacer(Modifier.height(padding))
            }
            // The button only calls onSelectCourse. The startLearning navigation lambda reaches
            // nothing here except the ui-action collector.
            RoundedButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
                text = stringResource(valsalio.amooz.common.R.string.start_learning),
                backgroundColor = MainTheme.colors.primary,
                onClick = { onSelectCourse() }
            )
            // A null reviews object, null ratings or an empty list all fall back to NoReviewsYet.
            // That card shows a spinner while isReviewFetching is true.
            state.reviews?.ratings?.takeIf { it.isNotEmpty() }?.let {
                PreviewReviewsList(
                    modifier = Modifier.fillMaxWidth(),
                    myId = state.myId,
                    list = it,
                    reviewsCountFormatted = state.reviewsCountFormatted,
                    onReport = { id ->
                        scope.launch(block = PreviewScreenReportAction(onReport, id))
                    },
                    onReply = onReply,
                    onOpenOtherProfile = onOpenOtherProfile,
                    onOpenProfile = onOpenProfile,
                    showAll = {
                        navigateToReviews(
                            ReviewsNavType(
                                type = SearchExploreTypeModel.COURSE,
                                typeId = state.subCourse?.id
                            )
                        )
                    }
                )
            } ?: run {
                NoReviewsYet(onRegisterComment, state.isReviewFetching)
            }
            Spacer(modifier = Modifier.height(88.dp))
        }
    }
}


/**
 * Header box whose height is the screen width divided by 2.5, so a 360dp-wide screen gets a 144dp
 * banner. It draws the thumbnail or a placeholder, a close button, and the title with a part count
 * at the bottom.
 */
@Composable
fun Banner(
    type: SearchExploreTypeModel,
    subCourse: CourseModel?,
    mainCourse: LessonModel?,
    lesson: SessionModel?,
    lessonIndex: Int,
    onExit: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val padding = 16.dp

    // These remembered holders are overwritten during each composition by the when below. Branches
    // that skip a holder leave its last value in place.
    val thumbnail = remember {
        mutableStateOf<String?>(null)
    }
    val title = remember {
        mutableStateOf<String?>(null)
    }
    val sessionsCount = remember {
        mutableIntStateOf(0)
    }
    with(type) {
        when (this) {
            SearchExploreTypeModel.COURSE -> {
                // The wide image is preferred and imageUrl is the fallback. The part count is the
                // number of lessonIds, or 0 when the list is null.
                thumbnail.value = subCourse?.imageWideUrl ?: subCourse?.imageUrl
                title.value = subCourse?.title
                sessionsCount.intValue = subCourse?.lessonIds?.size ?: 0
            }

            SearchExploreTypeModel.LESSON -> {
                thumbnail.value = mainCourse?.thumbnailWide ?: mainCourse?.imageUrl
                // An index of -1 or below shows "..." in place of the numbered title. Like the
                // breadcrumb, the banner shows the one-based number, lessonIndex plus 1.
                title.value = if (lessonIndex > -1)
                    stringResource(
                        valsalio.amooz.common.R.string.lesson_with_number,
                        (lessonIndex + 1).mapToPersianEquivalent()
                    )
                else "..."
                // For a lesson, the count comes from sessionIds instead of lessonIds.
                sessionsCount.intValue = mainCourse?.sessionIds?.size ?: 0
            }

            // SESSION sets no count, so sessionsCount stays at its last value, which is 0 unless
            // an earlier composition with another type set it. Unmatched types change none of the
            // three holders.
            SearchExploreTypeModel.SESSION -> {
                thumbnail.value = lesson?.thumbnailWide ?: lesson?.imageUrl
                title.value = lesson?.title
            }

            else -> {}
        }
    }

    Box(
        Modifier
            .height(height = screenWidth / 2.5)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Only a null thumbnail shows the no_media placeholder. An empty but non-null string still
        // goes to ImageLoader.
        thumbnail.value?.let { link ->
            ImageLoader(
                modifier = Modifier.fillMaxSize(),
                model = link
            )
            // Draws a transparent-to-blackFix gradient at angle 90 over the image, under the title
            // column that the Box draws afterwards.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .gradientBackground(
                        colors = listOf(
                            Color.Transparent,
                            MainTheme.colors.blackFix
                        ),
                        angle = 90f
                    )
            )
        } ?: run {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MainTheme.colors.blackTransparent1),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    modifier = Modifier.size(88.dp),
                    painter = painterResource(valsalio.amooz.common.R.drawable.no_media),
                    contentDescription = null
                )
            }
        }
        // The clickable comes first in the chain, so the touch area includes the padding around
        // the icon. clickInterval 1000 spaces repeated taps apart so onExit is not fired several
        // times in a row.
        val closeButton: Modifier = Modifier
            .clickableNoRippleWithDelay(
                clickInterval = 1000,
                onClick = onExit
            )
            .align(Alignment.TopEnd)
            .padding(horizontal = padding, vertical = 8.dp)
        Image(
            painter = painterResource(valsalio.amooz.common.R.drawable.ic_circle_close),
            contentDescription = null,
            modifier = closeButton
        )
        val titleColumn = Modifier
            .align(Alignment.BottomEnd)
            .padding(padding)
        Column(
            modifier = titleColumn,
            verticalArrangement = Arrangement.Center
        ) {
            // The title shows only when it is non-null and non-empty, up to two lines with an
            // ellipsis.
            title.value?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MainTheme.typography.faSubtitle1Opposite
                        .copy(textAlign = TextAlign.Start, textDirection = TextDirection.ContentOrRtl)
                )
            }
            // The gap appears only when both the title and the part count are shown.
            if (!title.value.isNullOrEmpty() && sessionsCount.intValue > 0) {
                Spacer(Modifier.height(8.dp))
            }
            // Hidden when the count is 0, which includes a null id list.
            if (sessionsCount.intValue > 0) {
                Text(
                    text = stringResource(
                        valsalio.amooz.common.R.string.n_part,
                        sessionsCount.intValue
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MainTheme.typography.faSubtitle2Opposite
                        .copy(textAlign = TextAlign.Start, textDirection = TextDirection.ContentOrRtl)
                )
            }
        }
    }
}


/**
 * Row showing the course level and average score, separated by a divider. It uses only the
 * CourseModel, whatever the screen type.
 */
@Composable
fun Rating(
    modifier: Modifier,
    model: CourseModel?,
    isLoading: Boolean
) {
    // The score is the average rating turned into text with toString, with no formatting, and is
    // null when the course, rating or average is null.
    var score = model?.rating?.averageRating?.toString()
    var level = model?.levelIndicator
    // The "..." placeholders apply only while loading and only when both values are null or blank.
    // After loading, a blank but non-null level is still drawn, since the checks below test only
    // for null.
    if (isLoading && level.isNullOrBlank() && score.isNullOrBlank()) {
        score = "..."
        level = "..."
    }
    // With both values null the row and its bottom spacer are skipped entirely.
    if (level != null || score != null) {
        Row(
            modifier = modifier.height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            level?.let { levelText ->
                Text(
                    text = levelText,
                    style = MainTheme.typography.faSubTag.copy(textDirection = TextDirection.ContentOrRtl)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(valsalio.amooz.common.R.drawable.ic_level),
                    contentDescription = null,
                )
            }
            // The divider appears only between two present values. IntrinsicSize.Max on the row
            // lets fillMaxHeight match the tallest child.
            if (level != null && score != null) {
                Divider(
                    modifier = Modifier
                        .padding(
                            horizontal = 8.dp
                        )
                        .fillMaxHeight(),
                    thickness = 1.dp,
                    color = MainTheme.colors.border
                )
            }
            score?.let {
                Text(
                    text = stringResource(valsalio.amooz.common.R.string.scoreWithVal, it),
                    style = MainTheme.typography.faSubTag.copy(
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Rtl
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    modifier = Modifier.size(size = 16.dp),
                    painter = painterResource(valsalio.amooz.common.R.drawable.ic_star_36dp),
                    contentDescription = null,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Builds a tappable path of main course, sub-course and lesson, joined by slashes, and reports
 * which segment was tapped. For example, LESSON with titles "Math" and "Algebra", index 0 and no
 * lesson title gives "Math / Algebra / " followed by lesson_with_number with one in Persian
 * digits.
 */
@Composable
fun Breadcrumb(
    modifier: Modifier,
    type: SearchExploreTypeModel,
    mainCourse: CourseModel?,
    subCourse: CourseModel?,
    lesson: LessonModel?,
    isLoading: Boolean,
    lessonIndex: Int,
    onBreadcrumbClick: (BreadcrumbClickAbleType) -> Unit
) {
    var mainTitle = mainCourse?.title
    var subTitle = subCourse?.title
    // Placeholders are used only while loading and only when both titles are missing. The COURSE
    // rule below then removes the sub placeholder again.
    if (isLoading && subTitle == null && mainTitle == null) {
        subTitle = "..."
        mainTitle = "..."
    }
    // A COURSE shows no sub-course segment, so it reads as the main title, followed by a lesson
    // segment only when lessonIndex is above -1.
    if (type == SearchExploreTypeModel.COURSE) {
        subTitle = null
    }
    val color = MainTheme.colors.systemColorBlue
    val breadcrumbText = buildAnnotatedString {
        // The click handler below looks up annotations by each BreadcrumbClickAbleType entry's
        // name. A segment is tappable only if its tag equals one of those names.
        AppendBreadcrumb(mainTitle, color, tag = "MainCourse")
        // Adds the slash after the main title when a sub title follows, or when a lesson segment
        // will follow (index above -1).
        AppendBreadcrumbDivider(
            mainTitle,
            subTitle,
            lessonIndex
        )
        AppendBreadcrumb(subTitle, color, tag = "SubCourse")
        // Passing null as next means this slash appears only when a sub title exists and a lesson
        // segment will follow.
        AppendBreadcrumbDivider(subTitle, null, lessonIndex)
        // The elvis sits inside the if branch. With an index above -1 the lesson's own title wins
        // and the numbered label is only the fallback; an index of -1 or below adds no lesson
        // segment.
        AppendBreadcrumb(
            if (lessonIndex > -1) lesson?.title
                ?: stringResource(
                    valsalio.amooz.common.R.string.lesson_with_number,
                    (lessonIndex + 1).mapToPersianEquivalent()
                ) else null, color, "Lesson"
        )
    }
    // The plain text of the annotated string is blank when no segment was appended. In that case
    // neither the row nor its spacer is drawn.
    if (breadcrumbText.toString().isNotBlank()) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // Slashes carry no annotation, so tapping them does nothing. Segments never overlap,
            // so a tap matches at most one type and fires onBreadcrumbClick at most once.
            ClickableText(
                text = breadcrumbText,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(textDirection = TextDirection.Rtl),
                onClick = { offset ->
                    // Each segment is annotated with the name of its BreadcrumbClickAbleType.
                    BreadcrumbClickAbleType.entries.forEach { type ->
                        breadcrumbText
                            .getStringAnnotations(
                                tag = type.name,
                                start = offset,
                                end = offset
                            )
                            .takeIf { it.isNotEmpty() }
                            ?.let {
                                onBreadcrumbClick(type)
                            }
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun AnnotatedString.Builder.AppendBreadcrumb(text: String?, color: Color, tag: String) {
    if (text != null) {
        this.pushStringAnnotation(tag = tag, annotation = text)
        this.withStyle(
            MainTheme.typography.faTag.copy(color = color).toSpanStyle()
        ) {
            append(text)
        }
        this.pop()
    }
}

@Composable
private fun AnnotatedString.Builder.AppendBreadcrumbDivider(
    current: String?,
    next: String?,
    lessonIndex: Int
) {
    if ((current != null && next != null) || (current != null && lessonIndex > -1)) {
        val slashSpanStyle = MainTheme.typography.faTag.copy(color = MainTheme.colors.border).toSpanStyle()
        this.withStyle(style = slashSpanStyle) {
            append(" / ")
        }
    }
}

@Composable
fun PreviewDescription(
    modifier: Modifier,
    type: SearchExploreTypeModel,
    subCourse: CourseModel?,
    mainCourse: LessonModel?,
    lesson: SessionModel?
) {
    val description = with(type) {
        when (this) {
            SearchExploreTypeModel.COURSE -> subCourse?.description

            SearchExploreTypeModel.LESSON -> mainCourse?.description

            SearchExploreTypeModel.SESSION -> lesson?.description

            else -> null
        }
    }
    if (!description.isNullOrBlank()) {
        Text(
            text = description,
            modifier = modifier,
            style = MainTheme.typography.faTag.copy(
                textAlign = TextAlign.Justify,
                textDirection = TextDirection.ContentOrRtl
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun PreviewVideo(
    modifier: Modifier,
    playItem: PlayItem
) {
    playItem.takeIf { it.url.isNotBlank() }?.let {
        Box(
            modifier
                .fillMaxWidth()
                .clip(MainTheme.shapes.round8),
            contentAlignment = Alignment.TopStart
        ) {
            VideoPlayer(
                playItem,
                100,
                false
            )
        }
    }
}

/**
 * Card shown in place of the review list. While isLoading is true it shows only a full-width
 * spinner; otherwise a tappable card runs onClick, which the screen wires to registerComment.
 */
@Composable
fun NoReviewsYet(
    onClick: () -> Unit,
    isLoading: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        if (!isLoading) {
            // The shadow is applied before clip and background, so it is drawn outside the clipped
            // rounded card. The clickable also sits before clip, so taps on the rounded corners
            // still count.
            Column(
                modifier = Modifier
                    .shadow(1.dp, shape = MainTheme.shapes.round10)
                    .clickableNoRipple(onClick)
                    .fillMaxWidth()
                    .clip(MainTheme.shapes.round10)
                    .background(color = MainTheme.colors.whiteFlexible),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(valsalio.amooz.common.R.string.no_reviews_yet),
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center,
                    style = MainTheme.typography.faPlaceholder.copy(textDirection = TextDirection.Rtl),
                )
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(valsalio.amooz.common.R.string.register_comment),
                        textAlign = TextAlign.Center,
                        style = MainTheme.typography.faBody.copy(color = MainTheme.colors.systemColorBlue)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(valsalio.amooz.common.R.drawable.ic_add_black_24dp),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = MainTheme.colors.systemColorBlue)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        } else {
            CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}
