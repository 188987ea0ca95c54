/*
 * Shows a list of suggested students to follow, with a search entry, an optional contacts prompt,
 * an empty-state animation and paging. The three SuggestedFriendsScreen overloads form a chain.
 * The first gets the view model from Hilt, the second turns its state and methods into plain
 * values and callbacks, and the third draws the UI from those alone. The stateless screen collects
 * one-off UI actions into a snackbar collector and reloads when the shared OnPermissionState flag
 * is raised. It asks for more items when the list scrolls to its end. Body decides which rows
 * exist from the READ_CONTACTS permission, the suggestion list and the pagination loading flag.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.PercentageOrDp
import valsalio.amooz.common.component.SearchCard
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.component.ValsalioAmoozLoading
import valsalio.amooz.common.component.ValsalioAmoozLoadingDefaults
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.OnBottomReached
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.isFirstItemVisible
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_student.model.DisableState
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.StudentSuggestionModel

@Composable
fun SuggestedFriendsScreen(
    navigateToSearch: () -> Unit,
    navigateToFindContacts: () -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // hiltViewModel() takes the view model from the nearest ViewModelStoreOwner, so the same
    // instance survives recomposition and its state is not rebuilt on each redraw.
    val viewModel: SuggestedFriendsViewModel = hiltViewModel()

    SuggestedFriendsScreen(
        viewModel = viewModel,
        navigateToSearch = navigateToSearch,
        navigateToFindContacts = navigateToFindContacts,
        onOpenOtherProfile = onOpenOtherProfile,
        onOpenCrisp = onOpenCrisp,
        onExit = onExit
    )
}

@Composable
fun SuggestedFriendsScreen(
    viewModel: SuggestedFriendsViewModel,
    navigateToSearch: () -> Unit,
    navigateToFindContacts: () -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // The delegated read makes every new state emitted by the view model recompose this function
    // and pass fresh values downward.
    val state by viewModel.state.rememberStateWithLifecycle()
    
    // Method references hand the view model's operations down as plain callbacks, so the overload
    // below depends only on state, the action flow and functions.
    SuggestedFriendsScreen(
        state = state,
        uiActionSharedFlow = viewModel.uiAction,
        navigateToSearch = navigateToSearch,
        navigateToFindContacts = navigateToFindContacts,
        dismiss = viewModel::dismiss,
        follow = viewModel::follow,
        onOpenOtherProfile = onOpenOtherProfile,
        getLoadMore = viewModel::getLoadMore,
        onRefresh = viewModel::onRefresh,
        onOpenCrisp = onOpenCrisp,
        onExit = onExit
    )
}

@Composable
fun SuggestedFriendsScreen(
    state: SuggestedFriendsState,
    uiActionSharedFlow: SharedFlow<SuggestedFriendsUiAction>,
    navigateToSearch: () -> Unit,
    navigateToFindContacts: () -> Unit,
    dismiss: (id: Int, index: Int) -> Unit,
    follow: (state: FollowState, index: Int, student: StudentSuggestionModel) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    getLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // A null list is allowed here and reaches Body as is, where null and empty are handled the
    // same way.
    val students = state.students
    val localSnackBar = LocalSnackBarProvider.current
    val listState = rememberLazyListState()

    TrackScreenViewEvent("suggested_friends", "profile")

    // Keyed on Unit, this collection starts once when the screen enters composition and is
    // cancelled when it leaves. The snackbar host captured at that first run is the one the
    // collector keeps using.
    LaunchedEffect(key1 = Unit) {
        uiActionSharedFlow.collect(SnackBarActionCollector(localSnackBar))
    }

    // Reload the list once the permission flag has been raised, then reset it
    LaunchedEffect(key1 = OnPermissionState.onPermission) {
        // On page 0 a full refresh is requested; on any later page, say 2, getLoadMore is called
        // instead. Clearing the flag afterward means a later restart of this effect finds it false
        // and does nothing.
        if (OnPermissionState.onPermission) {
            if (state.paginationState.page > 0) {
                getLoadMore()
            } else {
                onRefresh()
            }
            OnPermissionState.onPermission = false
        }
    }

    // The shake callback is registered again on every recomposition. Each shake hands an empty
    // ReportModel to the event it receives.
    LocalShakeDetectorProvider.current.setDataShakeDetected { event ->
        event(ReportModel())
    }

    // The scaffold owns the loading and error box through loadingBoxState, and its retry button
    // triggers the same onRefresh used for a first-page reload.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_suggested_friends"),
        content = {
            Column(Modifier.fillMaxSize()) {
                // The header's label depends on whether the list's first item is visible, so the
                // header recomposes as the list scrolls.
                Header(
                    isFirstItemVisible = listState.isFirstItemVisible(),
                    navigateToSearch = navigateToSearch
                )
                // weight(1f) lets the list take all height left under the header inside the
                // full-size column.
                Body(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    listState = listState,
                    paginationState = state.paginationState,
                    list = students,
                    navigateToFindContacts = navigateToFindContacts,
                    dismiss = dismiss,
                    follow = follow,
                    onOpenOtherProfile = onOpenOtherProfile
                )
            }
        },
        topBar = {
            SimpleHeader(
                title = stringResource(valsalio.amooz.common.R.string.add_new_friend),
                icon = painterResource(valsalio.amooz.common.R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        },
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRefresh,
        onOpenCrisp = onOpenCrisp,
    )

    // This is tied to the same listState that Body scrolls, so reaching the bottom of that list is
    // what calls getLoadMore.
    listState.OnBottomReached {
        getLoadMore()
    }
}

@Composable
fun Header(
    isFirstItemVisible: Boolean,
    navigateToSearch: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(16.dp))
        SearchCard(onClicked = navigateToSearch)
        Spacer(Modifier.height(16.dp))
        // The label fades in only after the first list item has scrolled out of view, and fades
        // out when it returns.
        AnimatedVisibility(
            visible = isFirstItemVisible.not(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text(
                text = stringResource(valsalio.amooz.common.R.string.relevant_accounts),
                modifier = Modifier.fillMaxWidth(),
                style = MainTheme.typography.faBody,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun Body(
    modifier: Modifier,
    listState: LazyListState,
    paginationState: PaginationState,
    list: List<StudentSuggestionModel>?,
    navigateToFindContacts: () -> Unit,
    dismiss: (id: Int, index: Int) -> Unit,
    follow: (state: FollowState, index: Int, student: StudentSuggestionModel) -> Unit,
    onOpenOtherProfile: (Int) -> Unit
) {
    val context = LocalContext.current
    // The permission is checked again on every recomposition of Body. A grant made elsewhere
    // removes the contacts card the next time this runs.
    val permissionCheckResult = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_CONTACTS
    )
    Box(modifier = modifier) {
        // The empty state appears when the list is null or empty, or when no entry has
        // disableState NOT_DISABLE, for example three suggestions that are all disabled. It is
        // held back while a page is loading. Because the Box stacks later children on top, the
        // LazyColumn is drawn over this card.
        if ((list.isNullOrEmpty() || list.none { it.disableState == DisableState.NOT_DISABLE }) && !paginationState.isLoading) {
            BlankAnimationCard(
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // A fixed top gap as the first lazy item, so the contacts card or first student does
            // not touch the header.
            item { Spacer(Modifier.height(8.dp)) }

            // The contacts card is only an item when READ_CONTACTS is not granted, so the index of
            // the first student row shifts by one depending on the permission.
            if (permissionCheckResult != PackageManager.PERMISSION_GRANTED) {
                item { FindContactCard(navigateToFindContacts = navigateToFindContacts) }
            }

            if (!list.isNullOrEmpty()) {
                // Keying by item.id keeps each row's composition state with its student when rows
                // are added or removed. Compose requires these keys to be unique within the list.
                itemsIndexed(
                    items = list,
                    key = { _, item -> item.id }
                ) { index, _ ->
                    StudentItemContent(list, follow, dismiss, onOpenOtherProfile)(this, index)
                }
            }

            // The loading indicator is appended as the last item, below any students already
            // shown, while a page is being fetched.
            if (paginationState.isLoading)
                item {
                    Spacer(Modifier.height(16.dp))
                    ValsalioAmoozLoading(
                        ValsalioAmoozLoadingDefaults.style(
                            size = PercentageOrDp.Percentage(.2f),
                        ),
                        animation = ValsalioAmoozLoadingDefaults.Animation.Refresh
                    )
                    Spacer(Modifier.height(24.dp))
                }
        }
    }
}

@Composable
fun FindContactCard(navigateToFindContacts: () -> Unit) {
    // The whole card is clickable and opens the find-contacts flow. heightIn keeps it at least
    // 85dp tall even if the texts are short.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .heightIn(min = 85.dp)
            .clickable(onClick = navigateToFindContacts),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
        elevation = 2.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the two texts all the row width the 56dp avatar does not use, so
            // long text wraps instead of pushing the image out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                Text(
                    text = stringResource(valsalio.amooz.common.R.string.find_contacts_on_zabanamooz),
                    style = MainTheme.typography.faBody,
                    lineHeight = 28.sp,
                )
                Text(
                    text = stringResource(valsalio.amooz.common.R.string.find_contacts_on_zabanamooz_desc),
                    style = MainTheme.typography.faBody,
                    fontSize = 12.sp,
                    lineHeight = 22.sp,
                )
            }

            // The avatar is pinned to the row's bottom edge rather than centred, with extra bottom
            // and end padding.
            Image(
                modifier = Modifier
                    .padding(bottom = 12.dp, end = 16.dp)
                    .size(56.dp)
                    .align(Alignment.Bottom),
                painter = painterResource(valsalio.amooz.common.R.drawable.ic_avatar),
                contentScale = ContentScale.FillBounds,
                contentDescription = ""
            )
        }
    }
}

@Composable
fun BlankAnimationCard(modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition loads from the raw resource and is null until ready, so the animation
        // area stays blank until loading finishes.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(valsalio.amooz.common.R.raw.lottie_file_searching)
        )
        LottieAnimation(
            composition = composition,
            isPlaying = true,
            modifier = Modifier.size(192.dp, 110.dp),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The title is limited to one line, so longer translations are cut off rather than
        // wrapping.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(valsalio.amooz.common.R.string.look_for_your_friends_in_zabanamooz),
            style = MainTheme.typography.faBody,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(valsalio.amooz.common.R.string.search_friend_description),
            style = MainTheme.typography.faTag,
            textAlign = TextAlign.Center
        )
    }
}
