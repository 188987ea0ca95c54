/*
 * Plays a relegation sequence: the current league's logo slides up and out while the next league's
 * logo and text column rises from far below into the same spot, then the title, description and
 * continue button fade in one after another. A chain of state flags drives it: a startup effect
 * drops the offset target to zero, the finish of the offset animation reveals the title, and a
 * second effect keyed on that flag staggers the rest. Only the button reports back, through
 * onContinue.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme

@Composable
fun RelegationToPreviousLeague(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1,
    descriptionStyle: TextStyle = MainTheme.typography.faPlaceholder,
    logoCurrentLeague: String? = null,
    nextLeagueLogo: String? = null,
    onContinue: () -> Unit = {},
) {
    // Vertical offset (px) of the lower column; starts off-screen and slides in
    var offset by remember { mutableStateOf(2000f) }
    // Used only by the rising column; the outgoing logo's exit has its own equal 1000 ms tween, so
    // both moves run side by side.
    val animationSpec = tween<Float>(durationMillis = 1000)
    var visibleTitle by remember { mutableStateOf(false) }
    var visibleDescription by remember { mutableStateOf(false) }
    var visibleButton by remember { mutableStateOf(false) }

    // Starts at 2000 with no animation, so the finish listener first fires only after offset drops
    // to 0, about 2 s after entry (1 s delay plus 1 s tween), and that reveals the title.
    val animatedOffset by animateFloatAsState(
        targetValue = offset,
        animationSpec = animationSpec,
        label = "",
        finishedListener = {
            visibleTitle = true
        }
    )

    // Keyed on Unit, so it runs once each time this enters composition; the 1 s pause holds the
    // old logo still before the swap begins.
    LaunchedEffect(Unit) {
        delay(1000L)
        offset = 0f
    }

    // Also runs on first composition while the flag is false and does nothing; once the title
    // shows, it spaces the description and the button 500 ms apart, so the button appears about 1
    // s after the title.
    LaunchedEffect(key1 = visibleTitle) {
        if (visibleTitle) {
            delay(500L)
            visibleDescription = true
            delay(500L)
            visibleButton = true
        }
    }

    val boxModifier = modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp)
    Box(
        modifier = boxModifier
    ) {
        // Tied to the offset target rather than the animated value, so the old logo starts leaving
        // the moment offset is set to 0, sliding up by its own full height while the new column
        // rises.
        AnimatedVisibility(
            visible = offset > 0f,
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 1000),
                targetOffsetY = { height ->
                    -height // Animate to above the top of the screen
                }
            )
        ) {

            // Same 32 dp padding, 64 dp top spacer and logo size bounds as the rising column, so
            // the new logo lands where the old one stood.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(64.dp))
                ImageLoader(
                    modifier = Modifier
                        .widthIn(min = 168.dp, max = 224.dp)
                        .heightIn(min = 224.dp, max = 296.dp),
                    model = logoCurrentLeague,
                    contentScale = ContentScale.Inside,
                )
            }
        }
        // The pixel offset is turned into dp with the current density; for example, 2000 px at
        // density 2.5 puts the column 800 dp below its resting place, and at 0 it sits at the top
        // of the box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .offset(y = with(LocalDensity.current) { animatedOffset.toDp() }),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(64.dp))
            ImageLoader(
                modifier = Modifier
                    .widthIn(min = 168.dp, max = 224.dp)
                    .heightIn(min = 224.dp, max = 296.dp)
                ,
                model = nextLeagueLogo,
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.height(24.dp))
            AnimatedVisibility(
                visible = visibleTitle,
                enter = fadeIn()
            ) {
                // A null title shows as an empty line; the text is set right-to-left and cut to
                // one line.
                Text(
                    text = title ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = titleStyle.copy(textDirection = TextDirection.Rtl)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            AnimatedVisibility(
                visible = visibleDescription,
                enter = fadeIn()
            ) {
                Text(
                    text = description ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = descriptionStyle.copy(textDirection = TextDirection.Rtl)
                )
            }
        }
        // Pinned to the bottom centre apart from the columns, so the button does not move with the
        // slide; the clip gives it the theme's rounded shape.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 24.dp)
                .clip(MainTheme.shapes.round10)
        ) {
            AnimatedVisibility(
                visible = visibleButton,
                enter = fadeIn()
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
