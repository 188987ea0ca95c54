/*
 * Shows a podium of up to three competition participants that slides in from below and then
 * reveals names, title, subtitle, a continue button and a star-burst animation in timed steps.
 * TopWinners keeps one animated offset that all three avatars share, plus visibility flags that
 * switch on in a fixed order. The offset overshoots, settles back to zero, and that settle sets
 * the winner-name flag. A coroutine keyed on that flag then turns on the remaining flags one after
 * another. WinnerAvatar draws one photo circle with its medal badge and fades in the name and
 * score once its visible flag is true.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Ltr
import valsalio.amooz.feature_competition.model.ParticipantModel

/**
 * Slot mapping: participants[0] goes in the middle as gold, [1] on the left as silver and [2] on
 * the right as bronze. A null list draws no podium at all, and a shorter list leaves the unused
 * slots empty. A null title or subtitle is shown as empty text, and onClick is passed to the
 * continue button.
 */
@Composable
fun TopWinners(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    participants: List<ParticipantModel>?,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1.copy(
        textDirection = TextDirection.Rtl,
    ),
    descriptionStyle: TextStyle = MainTheme.typography.faPlaceholder.copy(
        textDirection = TextDirection.Rtl,
    ),
    nameStyle: TextStyle = MainTheme.typography.faBody.copy(
        textDirection = TextDirection.Rtl,
    ),
    scoreStyle: TextStyle = MainTheme.typography.faTag.copy(
        color = MainTheme.colors.accent1Dark,
        textDirection = TextDirection.Rtl,
    ),
    onClick: () -> Unit = {},
) {
    // The composition loads asynchronously, so iconStarState.value stays null until the raw
    // resource has been parsed.
    val iconStarState = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_star_burst))
    // Target of the shared slide, in pixels. animateFloatAsState starts at its first target
    // without animating, so on the first frame every avatar sits 2000 px away from its slot.
    var offset by remember {
        mutableStateOf(2000f)
    }
    // Held as state so the settle step can swap the 1500 ms tween for a 100 ms one. Nothing resets
    // it afterwards.
    var duration: AnimationSpec<Float> by remember {
        mutableStateOf<AnimationSpec<Float>>(TweenSpec(1500))
    }
    // Besides showing names and scores, this flag is the key that starts the staged reveal below.
    var visibleWinnersName by remember {
        mutableStateOf(false)
    }
    var visibleTitle by remember {
        mutableStateOf(false)
    }
    var visibleDescription by remember {
        mutableStateOf(false)
    }
    var visibleButton by remember {
        mutableStateOf(false)
    }
    // Starts the star burst, and is switched on as the last step of the reveal.
    var isPlaying by remember { mutableStateOf(false) }
    // Trace: the 2000 → -100 run ends with it = -100 while offset is -100, so only the second
    // branch runs and retargets to 0. The 100 ms run then ends with it = 0 and offset = 0, so the
    // first branch turns the names on.
    val animatedOffset by animateFloatAsState(
        offset,
        duration,
        finishedListener = {
            if (offset != -100f && it == 0f) {
                visibleWinnersName = true
            }
            // After the overshoot, settle back to zero quickly
            if (it == -100f) {
                duration = TweenSpec(100)
                offset = 0f
            }
        },
    )
    // Runs once when TopWinners enters composition. After 100 ms it sends the slide toward -100,
    // which is 100 px beyond the resting position in the upward direction.
    LaunchedEffect(Unit) {
        delay(100)
        offset = -100f
    }

    // Restarts whenever visibleWinnersName changes, and the early return ignores the initial false
    // run. Measured from the moment the names appear, the title shows at 500 ms, the subtitle at
    // 700 ms, the button at 1200 ms and the star burst at 1400 ms.
    LaunchedEffect(visibleWinnersName) {
        if (!visibleWinnersName) return@LaunchedEffect
        delay(500)
        visibleTitle = true
        delay(200)
        visibleDescription = true
        delay(500)
        visibleButton = true
        delay(200)
        isPlaying = true
    }
    // The outer Box lets the button be pinned to the bottom while the column fills from the top.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(64.dp))
            Ltr {
                // Stacks the star-burst animation and the podium row in one area. The row comes
                // later, so it is drawn over the animation.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // iterations = 2 plays the burst twice once isPlaying turns true.
                    LottieAnimation(
                        composition = iconStarState.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(69.dp),
                        isPlaying = isPlaying,
                        iterations = 2,
                        contentScale = ContentScale.FillWidth,
                    )
                    if (participants != null) {
                        // IntrinsicSize.Min combined with fillMaxHeight on each column makes all
                        // three columns as tall as the tallest one, which is the gold column
                        // because it has no top spacer.
                        Row(
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .fillMaxWidth()
                                .height(IntrinsicSize.Min),
                            horizontalArrangement = Arrangement.SpaceAround,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Lowers the side places by 46 dp relative to the gold place,
                                // which gives the podium its steps.
                                Spacer(Modifier.height(46.dp))
                                if (participants.size > 1) {
                                    // animatedOffset is in pixels and is converted through
                                    // density. Silver moves a third of it to the left and half of
                                    // it downward. At 2000 px it sits 667 px left of and 1000 px
                                    // below its slot. At -100 px it sits 33 px to the right and 50
                                    // px above, so it is pushed toward the centre and upward.
                                    val animatedOffsetDp = with(LocalDensity.current) { animatedOffset.toDp() }
                                    WinnerAvatar(
                                        modifier = Modifier
                                            .width(93.dp)
                                            .offset(x = -animatedOffsetDp / 3, y = animatedOffsetDp / 2),
                                        participant = participants[1],
                                        nameStyle = nameStyle,
                                        scoreStyle = scoreStyle,
                                        imageRes = R.drawable.ic_badge_silver,
                                        borderColor = Color(0xFFB1C4D3),
                                        size = 64,
                                        visible = visibleWinnersName,
                                    )
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Gold needs only one participant and moves only vertically, by
                                // the full offset: 2000 px below its slot at the start and 100 px
                                // above it at the overshoot.
                                if (participants.isNotEmpty()) {
                                    val animatedOffsetDp = with(LocalDensity.current) { animatedOffset.toDp() }
                                    WinnerAvatar(
                                        modifier = Modifier
                                            .width(93.dp)
                                            .offset(y = animatedOffsetDp),
                                        participant = participants[0],
                                        nameStyle = nameStyle,
                                        scoreStyle = scoreStyle,
                                        imageRes = R.drawable.ic_badge_gold,
                                        borderColor = Color(0xFFFFD54F),
                                        size = 93,
                                        visible = visibleWinnersName,
                                    )
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Spacer(Modifier.height(46.dp))
                                // Bronze mirrors silver. The x sign is reversed, so it starts 667
                                // px to the right and overshoots 33 px to the left, toward the
                                // centre.
                                if (participants.size > 2) {
                                    val animatedOffsetDp = with(LocalDensity.current) { animatedOffset.toDp() }
                                    WinnerAvatar(
                                        modifier = Modifier
                                            .width(93.dp)
                                            .offset(x = animatedOffsetDp / 3, y = animatedOffsetDp / 2),
                                        participant = participants[2],
                                        nameStyle = nameStyle,
                                        scoreStyle = scoreStyle,
                                        imageRes = R.drawable.ic_badge_bronze,
                                        borderColor = Color(0xFFD3955C),
                                        size = 64,
                                        visible = visibleWinnersName,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(24.dp))
            // The title is limited to one line and fades in 500 ms after the names appear.
            AnimatedVisibility(
                visible = visibleTitle,
                enter = fadeIn(),
            ) {
                Text(
                    text = title ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = titleStyle,
                )
            }
            Spacer(Modifier.height(8.dp))
            AnimatedVisibility(
                visible = visibleDescription,
                enter = fadeIn(),
            ) {
                Text(
                    text = subtitle ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = descriptionStyle,
                )
            }
        }
        // Pinned to the bottom centre of the outer Box, independent of how tall the column's
        // content is, and clipped to the theme's round10 shape.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 24.dp)
                .clip(MainTheme.shapes.round10),
        ) {
            AnimatedVisibility(
                visible = visibleButton,
                enter = fadeIn(),
            ) {
                // Appears 1200 ms after the names, once visibleButton is set.
                TopWinnersContinueButton(onContinue = onClick)
            }
        }
    }
}

/**
 * size is the circle's diameter in dp. The photo is 90% of it, so 64 gives 57.6 dp and 93 gives
 * 83.7 dp. The name and score fade in only when visible is true.
 */
@Composable
private fun WinnerAvatar(
    modifier: Modifier = Modifier,
    participant: ParticipantModel,
    nameStyle: TextStyle,
    scoreStyle: TextStyle,
    imageRes: Int,
    borderColor: Color,
    size: Int,
    visible: Boolean = false,
) {
    // Badge size in pixels from its most recent layout. It stays IntSize.Zero until the badge has
    // been positioned once.
    var boxSize by remember { mutableStateOf(IntSize.Zero) }
    val imageSize = (size * 0.9).dp
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Height is the photo size plus one fifth of the badge's measured pixel height, used as a
        // dp count. With integer division, a 52 px badge adds 10 dp. On the first pass boxSize is
        // zero, so the height grows one recomposition later, after onGloballyPositioned writes the
        // size.
        Box(
            modifier = Modifier
                .height((boxSize.height / 5).dp + imageSize),
        ) {
            // The white circle and its 2 dp medal-coloured border use a corner radius of half the
            // diameter.
            Box(
                modifier = Modifier
                    .size(size.dp)
                    .background(MainTheme.colors.whiteFlexible, RoundedCornerShape(size.dp / 2))
                    .clip(RoundedCornerShape(size / 2))
                    .border(BorderStroke(2.dp, color = borderColor), RoundedCornerShape(size.dp / 2)),
                contentAlignment = Alignment.Center,
            ) {
                // Loads participant.profilePic and passes ic_profile as errorRes.
                ImageLoader(
                    modifier = Modifier
                        .size(imageSize)
                        .clip(RoundedCornerShape(imageSize / 2))
                        .align(Alignment.Center),

                    model = participant.profilePic,
                    errorRes = R.drawable.ic_profile,
                    contentScale = ContentScale.FillWidth,
                )
            }
            // Sits in the bottom-end corner, overlapping the circle. Its measured size feeds
            // boxSize, which in turn sets the outer height.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .onGloballyPositioned {
                        boxSize = it.size
                    },
            ) {
                // The badge drawable is passed only as errorRes, with no model.
                ImageLoader(
                    model = null,
                    errorRes = imageRes,
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
        // The name and score fade in together, once the podium has settled.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(8.dp))
                // A null name is shown as empty text, limited to two lines.
                Text(
                    participant.name ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = nameStyle,
                )
                Spacer(Modifier.height(4.dp))
                // A null score is formatted as 0 through the xp_with_text string.
                Text(
                    text = stringResource(R.string.xp_with_text, participant.score ?: 0),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = scoreStyle,
                )
            }
        }
    }
}
