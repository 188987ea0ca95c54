/*
 * Plays a reveal in which one image slides down out of the layout while a second image slides in
 * from above to take its place, then shows a title, a description and a continue button in stages.
 * Composition state drives the timing. A launched effect starts the slide once the layout height
 * is known. The slide's finish listener unlocks the title, and a second effect reveals the
 * description and the button in half-second steps. The button sits in a separate bottom box, so it
 * does not move with the sliding content.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme

@Composable
fun SecondTopWinners(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1,
    descriptionStyle: TextStyle = MainTheme.typography.faPlaceholder,
    image: String? = null,
    logoNextLeague: String? = null,
    onContinue: () -> Unit = {},
) {
    // Set by onGloballyPositioned on the outer box; its height is how far both slides travel.
    var contentSize by remember { mutableStateOf(IntSize.Zero) }
    var slideOffset by remember { mutableStateOf(0f) }
    // The 1000 ms duration matches the slideInVertically tween below, so the outgoing image and
    // the incoming logo move in step.
    val animateTypeSpecFloat = TweenSpec<Float>(1000)
    var visibleTitle by remember { mutableStateOf(false) }
    var visibleDescription by remember { mutableStateOf(false) }
    var visibleButton by remember { mutableStateOf(false) }
    // This finish listener is the only place that sets visibleTitle, so the text and button stages
    // begin only after this slide completes.
    val animateOffset by animateFloatAsState(
        targetValue = slideOffset,
        animationSpec = animateTypeSpecFloat,
        finishedListener = { visibleTitle = true },
        label = ""
    )

    // After a short pause, slide the image down by the full height of the layout
    LaunchedEffect(Unit) {
        delay(1000)
        slideOffset = contentSize.height.toFloat()
    }
    // Keyed on visibleTitle, so on first composition it runs and returns at once, then runs again
    // when the title turns visible. With the one-second pause and one-second slide, the title
    // appears at about 2 s, the description at 2.5 s and the button at 3 s.
    LaunchedEffect(visibleTitle) {
        if (!visibleTitle) return@LaunchedEffect
        delay(500)
        visibleDescription = true
        delay(500)
        visibleButton = true
    }

    // Becomes true in the same step that starts the slide, so the logo block enters while the
    // image leaves; if the measured height is still zero, slideOffset stays 0 and neither motion
    // starts.
    val visible = slideOffset > 0f
    Box(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned {
                // Comes before the horizontal padding in the chain, so the size covers the whole
                // box.
                contentSize = it.size
            }
            .padding(horizontal = 16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .offset(y = with(LocalDensity.current) { animateOffset.toDp() }),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(64.dp))
            ImageLoader(
                modifier = Modifier
                    .widthIn(168.dp, 224.dp)
                    .heightIn(224.dp, 296.dp),
                model = image,
                contentScale = ContentScale.Inside,
            )
        }

        // Enters from minus the box height, just above the top edge.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 1000, delayMillis = 0),
                initialOffsetY = { -contentSize.height }
            )
        ) {
            // Uses the same padding, top spacer and image size limits as the first column, so the
            // logo lands in the slot the image leaves.
            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(64.dp))
                ImageLoader(
                    modifier = Modifier
                        .widthIn(168.dp, 224.dp)
                        .heightIn(224.dp, 296.dp),
                    model = logoNextLeague,
                    contentScale = ContentScale.Inside,
                )
                Spacer(modifier = Modifier.height(24.dp))
                AnimatedVisibility(
                    visible = visibleTitle,
                    enter = fadeIn(),
                ) {
                    // A null title shows as empty text; the direction is forced to right-to-left
                    // and the text is cut to one line.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title ?: "",
                        textAlign = TextAlign.Center,
                        style = titleStyle.copy(textDirection = TextDirection.Rtl),
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                AnimatedVisibility(
                    visible = visibleDescription,
                    enter = fadeIn(),
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = description ?: "",
                        textAlign = TextAlign.Center,
                        style = descriptionStyle.copy(textDirection = TextDirection.Rtl)
                    )
                }
            }
        }

        // Sits outside both columns and is aligned to the bottom, so the button stays put while
        // the images slide.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 24.dp)
                .clip(MainTheme.shapes.round10)
        ) {
            AnimatedVisibility(
                visible = visibleButton,
                enter = fadeIn(),
            ) {
                RoundedButton(
                    text = stringResource(R.string.goOn),
                    backgroundColor = MainTheme.colors.primary,
                    onClick = { onContinue() }
                )
            }
        }
    }
}
