/*
 * Shows a full-screen reveal: an image column slides down from above its resting place, then the
 * title, description and continue button fade in one after another. The timing is chained through
 * state flags. When the slide animation finishes, it switches the title on, and a coroutine then
 * turns on the description and the button at half-second steps. Tapping the button calls
 * onContinue.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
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
fun KeepLeague(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1,
    descriptionStyle: TextStyle = MainTheme.typography.faPlaceholder,
    imageUrl: String? = null,
    onContinue: () -> Unit = {},
) {
    // The starting value is in pixels, not dp, so the column first sits 64 px above its final
    // place; remember keeps the value across recompositions.
    var offset by remember {
        mutableStateOf(-64f)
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
    // The finishedListener runs once the tween reaches its target. That is the only place
    // visibleTitle is set, so the title and everything after it wait for the slide to end.
    val offsetAnimated by animateFloatAsState(
        targetValue = offset,
        animationSpec = tween(1000),
        label = "",
        finishedListener = {
            visibleTitle = true
        }
    )
    // Keyed on Unit, this runs once when the composable enters composition. The column holds its
    // raised position for 1000 ms, then sliding to 0 takes another 1000 ms, so the title appears
    // about 2 s in.
    LaunchedEffect(Unit) {
        delay(1000)
        offset = 0f
    }
    // Keyed on visibleTitle, this effect restarts when the flag flips. The early return makes the
    // first run, while the flag is false, do nothing. With the title at about 2 s, the description
    // shows at about 2.5 s and the button at about 3 s.
    LaunchedEffect(visibleTitle) {
        if (!visibleTitle) return@LaunchedEffect
        delay(500)
        visibleDescription = true
        delay(500)
        visibleButton = true
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The animated pixel value is converted to dp through LocalDensity, so the shift is the
        // same number of pixels on every screen density.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .offset(y = with(LocalDensity.current) { offsetAnimated.toDp() }),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(64.dp))
            // The image is limited to 168–224 dp wide and 224–296 dp tall. ContentScale.Inside
            // shrinks a larger image to fit but never enlarges a smaller one.
            ImageLoader(
                modifier = Modifier
                    .widthIn(
                        min = 168.dp,
                        max = 224.dp,
                    )
                    .heightIn(
                        min = 224.dp,
                        max = 296.dp,
                    ),
                model = imageUrl,
                contentScale = ContentScale.Inside,
            )
            Spacer(modifier = Modifier.height(24.dp))
            AnimatedVisibility(
                visible = visibleTitle,
                enter = fadeIn()
            ) {
                // A null title renders as an empty string, and the text is limited to one line.
                // Right-to-left direction is forced on top of the given style.
                Text(
                    text = title.orEmpty(),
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
                    text = description.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = descriptionStyle.copy(textDirection = TextDirection.Rtl)
                )
            }
        }
        // This box is aligned to the bottom of the outer box, not placed inside the offset column,
        // so the button never slides; it only fades in.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 24.dp)
                .clip(MainTheme.shapes.round10), contentAlignment = Alignment.TopStart
        ) {
            AnimatedVisibility(
                visible = visibleButton,
                enter = fadeIn()
            ) {
                RoundedButton(
                    backgroundColor = MainTheme.colors.primary,
                    text = stringResource(R.string.goOn),
                    onClick = { onContinue() }
                )
            }
        }
    }
}
