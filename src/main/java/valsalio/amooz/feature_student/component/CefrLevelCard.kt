/*
 * Renders a tappable gradient card for a learner's CEFR level: an icon for the current level, a
 * title, and a progress bar between the next and current level names that animates toward the
 * model's progress. CefrLevelCard reads everything from one CefrLevelWithProgressModel and passes
 * that same model back through onClick. The info badge in the corner appears only when a click
 * handler is supplied. ProfileScreen is a preview that builds the model with CefrLevelModel.from.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedLinearProgressIndicator
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.model.CefrLevelModel
import valsalio.amooz.feature_student.model.CefrLevelWithProgressModel

@Composable
fun CefrLevelCard(
    modifier: Modifier = Modifier,
    title: String,
    cefrLevelWithProgressModel: CefrLevelWithProgressModel,
    animationDuration: Int = 1000,
    startColor: Color = Color(0xFFF162A7),
    endColor: Color = Color(0xFFAA1E6D),
    onClick: ((cefrLevelWithProgressModel: CefrLevelWithProgressModel) -> Unit)? = null
) {
    // At first composition animateFloatAsState returns the target directly, so the bar animates
    // only when progress changes on a later recomposition. Progress is read as a percentage, since
    // it is divided by 100 before reaching the bar.
    val animatedValue by animateFloatAsState(
        targetValue = cefrLevelWithProgressModel.progress.toFloat(),
        animationSpec = tween(
            durationMillis = animationDuration,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        ),
        label = ""
    )
    // The clickable modifier is always applied, even when onClick is null, so the card still
    // consumes taps but invoking the null handler does nothing.
    Box(
        modifier = modifier
            // Clickable without ripple indication
            .composed {
                // composed lets remember run inside the modifier chain, keeping one interaction
                // source per card across recompositions. The callback receives the model captured
                // in this composition.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        onClick?.invoke(cefrLevelWithProgressModel)
                    }
                )
            }
            .fillMaxWidth()
            .clip(MainTheme.shapes.round10)
            .gradientBackground(
                listOf(startColor, endColor),
                angle = 135f
            ), contentAlignment = Alignment.Center
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest child's maximum intrinsic height,
        // which is at least the 64dp icon.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .height(IntrinsicSize.Max)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon is the drawable resource returned by currentLevel.getIcon(), so it changes
            // with the current level.
            Image(
                modifier = Modifier
                    .size(64.dp),
                painter = painterResource(id = cefrLevelWithProgressModel.currentLevel.getIcon()),
                contentDescription = "",
                contentScale = ContentScale.Inside
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text column all the width left after the icon and the 8dp
            // spacer.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With the text direction forced to Rtl, TextAlign.Start aligns the title to the
                // right edge whatever the surrounding layout direction is.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faPageHeader.copy(
                        textDirection = TextDirection.Rtl
                    ),
                    color = MainTheme.colors.whiteFix,
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The next level's label is emitted only when nextLevel is non-null. When it
                    // is null, the bar's weight lets it take that freed width instead.
                    cefrLevelWithProgressModel.nextLevel?.name?.let { Text(
                        text = it,
                        style = MainTheme.typography.enSubtitle1.copy(
                            textDirection = TextDirection.ContentOrRtl,
                        ),
                        color = MainTheme.colors.whiteFix,
                        textAlign = TextAlign.Start,
                    ) }
                    // animatedValue is on a 0 to 100 scale, so a progress of 40 gives a fill of
                    // 0.4. The bar is always given LayoutDirection.Rtl, independent of the
                    // screen's direction, and sits between the next level label and the current
                    // level label.
                    RoundedLinearProgressIndicator(
                        progress = animatedValue / 100f,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .weight(1f)
                            .height(10.dp)
                            .clip(CircleShape),
                        color = MainTheme.colors.secondaryVariant,
                        backgroundColor = MainTheme.colors.blackTransparent1,
                        layoutDirection = LayoutDirection.Rtl,
                    )
                    // The current level's name is always shown, closing the row after the bar.
                    Text(
                        text = cefrLevelWithProgressModel.currentLevel.name,
                        style = MainTheme.typography.enSubtitle1.copy(
                            textDirection = TextDirection.ContentOrRtl,
                        ),
                        color = MainTheme.colors.whiteFix,
                        textAlign = TextAlign.Start,
                    )
                }
            }
        }
        // The badge is shown only when a handler exists, signalling that the card can be tapped.
        // It is drawn after the Row, so it sits on top of the content in the card's top-start
        // corner.
        if (onClick != null)
            // Only the top-start and bottom-end corners are rounded, so the badge's square corners
            // rest against the card's edges while the opposite corner curves inward.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(24.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 10.dp,
                            bottomEnd = 10.dp
                        )
                    )
                    .background(MainTheme.colors.whiteTransparent),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    modifier = Modifier
                        .size(18.dp)
                        .align(Alignment.Center),
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MainTheme.colors.whiteFix)
                )
            }
    }
}

/**
 * Preview that fills the screen with a padded card built from CefrLevelModel.from(.5f). The empty
 * onClick is non-null, so the info badge appears in the preview.
 */
@Preview
@Composable
fun ProfileScreen(){
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ){
        CefrLevelCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            title = stringResource(R.string.my_level),
            cefrLevelWithProgressModel = CefrLevelModel.from(.5f),
            onClick = {

            }
        )
    }
}
