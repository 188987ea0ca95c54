/*
 * Renders a Leitner review flashcard for one word: a centred column with the word's text and two
 * sound icons, and a bottom row with "meaning" and "example" buttons. The composable holds no
 * state, and every tap is handed straight to the caller's lambdas, so sound playback and revealing
 * meaning or examples happen elsewhere. A Box stacks the centred column and the bottom row in the
 * same padded area, so on a short card the row can overlap the text.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.LeitnerModel

/**
 * Takes the word and four click callbacks; the callbacks are passed through unchanged and called
 * only when their icon or button is tapped.
 */
@Composable
fun LeitnerReviewCard(
    modifier: Modifier = Modifier,
    word: LeitnerModel,
    onPlaySoundUK: () -> Unit,
    onPlaySoundUS: () -> Unit,
    onClickExample: () -> Unit,
    onClickMeaning: () -> Unit,
) {
    // Chaining the caller's modifier onto an empty Modifier means the caller alone decides the
    // outer card's size and placement.
    Card(
        modifier = Modifier
            .then(modifier),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
        elevation = 1.dp,
    ) {
        // fillMaxSize gives the centre and bottom alignments a full area only when the caller
        // bounds the card's height. Both children set their own align, which takes the place of
        // the TopStart default.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // toString turns whatever type text has into a display string. ContentOrLtr picks
                // the direction from the text's first strong character and falls back to
                // left-to-right, so an English phrase stays left-to-right even in a right-to-left
                // layout.
                Text(
                    text = word.text.toString(),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = MainTheme.typography.enLeitnerMainPhrase.copy(
                        color = MainTheme.colors.grey1,
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.ContentOrLtr,
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Each sound icon has a null contentDescription, so accessibility services get
                    // no label for it. Each icon triggers only its own callback.
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_play_sound_uk
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .clickableNoRipple(enabled = true, onClick = onPlaySoundUK)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_play_sound_us
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .clickableNoRipple(enabled = true, onClick = onPlaySoundUS)
                    )
                }
            }
            // Aligned to the bottom edge of the Box, independent of the centred column above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) on both cards splits the width left after the 16dp spacer equally
                // between them. For example, 300dp of width gives each card 142dp. Because the
                // click modifier is on the card, the whole card is the tap target, not just its
                // label.
                Card(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clickableNoRipple(enabled = true, onClick = onClickMeaning),
                    shape = MainTheme.shapes.round10,
                    backgroundColor = MainTheme.colors.background,
                    elevation = 1.dp,
                ) {
                    Box(
                        modifier = Modifier.padding(16.dp)
                    ) {
                        // fillMaxWidth stretches the label across the card so that
                        // TextAlign.Center centres it within the card.
                        Text(
                            text = stringResource(id = R.string.meaning),
                            style = MainTheme.typography.button.copy(
                                color = MainTheme.colors.primary,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                // Mirrors the meaning button, with the same weight, shape and colours, but it
                // calls onClickExample.
                Card(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clickableNoRipple(enabled = true, onClick = onClickExample),
                    shape = MainTheme.shapes.round10,
                    backgroundColor = MainTheme.colors.background,
                    elevation = 1.dp,
                ) {
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.show_example),
                            style = MainTheme.typography.button.copy(
                                color = MainTheme.colors.primary,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}
