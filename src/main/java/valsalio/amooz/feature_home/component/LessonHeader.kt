/*
 * Draws a lesson card: a full-width image with a bottom gradient on top, a row showing a
 * download-state indicator and the session count, title and description, and an optional tip
 * button in the top-start corner. The outer Box stores its measured size in remembered state, and
 * that state sets the image height, so the image matches the card only after the first layout
 * pass. Each area sends clicks to its own callback: the card to onClick, the indicator to
 * onDownloadResource and the tip button to onOpenLessonTip. A null lesson still renders, with a
 * numbered fallback title and no indicator or tip button.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.combinedClickableWithDelay
import valsalio.amooz.common.extension.div
import valsalio.amooz.common.extension.rippleEffect
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common_domain.extension.mapToPersianEquivalent
import valsalio.amooz.feature_home.model.LessonDownloadState
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionKnowledgeState
import valsalio.amooz.feature_home.model.getProgress

/**
 * A null lesson is allowed here, so the body falls back to lessonNumber for the title and to zero
 * counts for the sessions; enabled and onItemClick are handed together to rippleEffect on the
 * card.
 */
@Composable
fun LessonHeader(
    modifier: Modifier = Modifier,
    lesson: LessonModel?,
    enabled: Boolean = false,
    lessonNumber: Int,
    isLoading: Boolean = false,
    onItemClick: () -> Unit = {},
    onDownloadResource: () -> Unit = {},
    onOpenLessonTip: (LessonModel, openDirectly: Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // The card's minimum height is derived from the screen width, e.g. a 360dp wide screen gives a
    // minimum of 360 / 2.5 = 144dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The composition is loaded once per composable instance, and the Pending and Downloading
    // branches share it.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_downloading))

    // This starts at IntSize.Zero, so on the first frame the image is 0dp tall until onSizeChanged
    // reports the real size.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    // The lesson title wins when present; otherwise the lesson_with_number string is formatted
    // with lessonNumber.mapToPersianEquivalent().
    val title = lesson?.title ?: stringResource(R.string.lesson_with_number, lessonNumber.mapToPersianEquivalent())
    // heightIn only sets a minimum, so the card grows when its text needs more room, and
    // onSizeChanged then reports that larger height.
    Box(
        modifier = modifier
            .heightIn(min = screenWidth/2.5)
            .fillMaxWidth()
            .rippleEffect(enabled, onItemClick)
            .onSizeChanged {
                // Writing this state triggers a recomposition that resizes the image to the card's
                // measured height.
                size = it
            }.clickableNoRipple(onClick)
    ) {
        // The image height is converted from pixels to dp, e.g. 432px at density 3 gives 144dp, so
        // the image fills the card exactly; model is null when lesson is null.
        ImageLoader(
            modifier = Modifier
                .fillMaxWidth()
                .height( with(LocalDensity.current) { size.height.toDp() }),
            model = lesson?.imageUrl
        )
        // The gradient box wraps its content and sits at the bottom, so the fade from transparent
        // to blackFix covers only the text area, not the whole image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            MainTheme.colors.blackFix,
                        )
                    ),
                )
        ) {
            // The indicator and the text column sit side by side, aligned to their bottom edges,
            // inside 16dp of padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // The subject is null both when lesson is null and when its downloadState is null,
                // and the null branch draws nothing.
                when (lesson?.downloadState) {
                    // Not downloaded and downloaded show different icons, but both call
                    // onDownloadResource, so the callback must decide what a tap means from the
                    // lesson state.
                    LessonDownloadState.NotDownloaded -> {
                        Icon(
                            modifier = Modifier
                                .clickableNoRipple { onDownloadResource() },
                            painter = painterResource(R.drawable.ic_download),
                            contentDescription = null,
                            tint = MainTheme.colors.whiteFix,
                        )
                    }
                    LessonDownloadState.Downloaded -> {
                        Icon(
                            modifier = Modifier
                                .clickableNoRipple { onDownloadResource() },
                            painter = painterResource(R.drawable.ic_download_complete),
                            contentDescription = null,
                            tint = MainTheme.colors.whiteFix,
                        )
                    }
                    // Pending shows the same animation and bar as Downloading, but with the
                    // progress fixed at 0f because no progress value is read in this state.
                    LessonDownloadState.Pending -> {
                        Column(
                            modifier = Modifier
                                .clickableNoRipple { onDownloadResource() },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            LottieAnimation(
                                modifier = Modifier
                                    .size(18.dp),
                                composition = composition,
                                iterations = LottieConstants.IterateForever
                            )
                            Spacer(Modifier.height(6.dp))
                            Rtl {
                                LinearProgressIndicator(
                                    modifier = Modifier
                                        .width(48.dp),
                                    color = MainTheme.colors.whiteFix,
                                    backgroundColor = MainTheme.colors.whiteFix.copy(alpha = 0.5f),
                                    strokeCap = StrokeCap.Round,
                                    progress = 0f,
                                )
                            }
                        }
                    }
                    is LessonDownloadState.Downloading -> {
                        Column(
                            modifier = Modifier
                                .clickableNoRipple { onDownloadResource() },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            LottieAnimation(
                                modifier = Modifier
                                    .size(18.dp),
                                composition = composition,
                                iterations = LottieConstants.IterateForever
                            )
                            Spacer(Modifier.height(6.dp))
                            Rtl {
                                // lesson is smart-cast to non-null here, since this branch is
                                // reached only after the subject matched a Downloading value, and
                                // getProgress supplies the bar's fraction.
                                LinearProgressIndicator(
                                    modifier = Modifier
                                        .width(48.dp),
                                    color = MainTheme.colors.whiteFix,
                                    backgroundColor = MainTheme.colors.whiteFix.copy(alpha = 0.5f),
                                    strokeCap = StrokeCap.Round,
                                    progress = lesson.downloadState.getProgress(),
                                )
                            }
                        }
                    }
                    // No indicator is drawn for a null state, but the spacer below is still
                    // placed.
                    null -> {}
                }
                // This 6dp gap is always inserted, even when no indicator precedes it.
                Spacer(Modifier.width(6.dp))
                // fillMaxWidth lets the column take the width left after the indicator, and End
                // alignment pushes the text to that side.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.End
                ) {
                    val sessions = lesson?.sessions
                    // Only sessions whose knowledgeState is PASSED count as completed, e.g. 5
                    // sessions with 2 PASSED give 2 and 5; with no sessions both values are 0.
                    val completedSessionsCount = sessions?.count { it.knowledgeState == SessionKnowledgeState.PASSED } ?: 0
                    val sessionsCount = sessions?.size ?: 0
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The completed and total counts are passed as numbers to the
                        // index_to_count string.
                        Text(
                            text = stringResource(R.string.index_to_count, completedSessionsCount, sessionsCount),
                            style = MainTheme.typography.faSubtitle2.copy(
                                color = MainTheme.colors.whiteFix,
                                textDirection = TextDirection.Rtl,
                            )
                        )
                        Text(
                            text = " • ",
                            style = MainTheme.typography.faSubtitle1Opposite.copy(
                                color = MainTheme.colors.whiteFix,
                                textDirection = TextDirection.Rtl,
                            )
                        )
                        // The title sits last in the row, after the bullet separator, and all
                        // three texts use RTL text direction.
                        Text(
                            text = title,
                            style = MainTheme.typography.faSubtitle1Opposite.copy(
                                color = MainTheme.colors.whiteFix,
                                textDirection = TextDirection.Rtl,
                            )
                        )
                    }
                    // A description that is null, empty or only whitespace is skipped together
                    // with its spacer; a longer one is cut to three lines with an ellipsis.
                    lesson?.description.takeIf { !it.isNullOrBlank() }?.let {
                        Spacer(Modifier.height(6.dp))
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = it,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis,
                            style = MainTheme.typography.faSubtitle2.copy(
                                color = MainTheme.colors.whiteFix,
                                textDirection = TextDirection.ContentOrRtl,
                            )
                        )
                    }
                }
            }
        }
        // Show open lesson tip icon in here
        if (lesson != null && lesson.tipId != null) {
            // Both the click and the long click call onOpenLessonTip with openDirectly set to
            // true, and both are disabled while isLoading is true; a 1000 clickInterval is passed
            // to combinedClickableWithDelay, and the button is offset 16dp and 8dp from the
            // top-start corner.
            Box(
                modifier = Modifier
                    .offset(
                        x = 16.dp,
                        y = 8.dp,
                    )
                    .combinedClickableWithDelay(
                        enabled = !isLoading,
                        clickInterval = 1000,
                        onLongClick = { onOpenLessonTip(lesson, true) },
                        onClick = { onOpenLessonTip(lesson, true) },
                    )
                    .size(32.dp)
                    .clip(MainTheme.shapes.round5)
                    .background(MainTheme.colors.blackTransparent1)
                    .align(Alignment.TopStart),
                contentAlignment = Alignment.Center,
            ) {
                // While loading, a 24dp spinner replaces the book icon inside the same 32dp box,
                // so the button keeps its size.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MainTheme.colors.whiteFix,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_menu_book_24dp),
                        contentDescription = null,
                        tint = MainTheme.colors.whiteFix,
                    )
                }
            }
        }
    }
}
