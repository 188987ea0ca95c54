/*
 * Draws a horizontal row of a 24 dp gem image, a 4 dp gap and an AnimatedCounter. Every counter
 * setting (count, previousCount, duration, style, animated flag and end callback) is passed
 * through unchanged, so this composable only adds the icon and layout.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.AnimatedCounter
import valsalio.amooz.common.theme.MainTheme

/**
 * The default style is read from MainTheme during composition. The animated flag defaults to
 * false.
 */
@Composable
fun GemWithAnimatedCounter(
    modifier: Modifier = Modifier,
    count: Int,
    previousCount: Int,
    duration: Long = 3000,
    animated: Boolean = false,
    style: TextStyle = MainTheme.typography.faPageHeader.copy(color = MainTheme.colors.systemColorBlue),
    onAnimationEnd: () -> Unit = {}
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null content description, accessibility services skip the image. Crop fills the
        // fixed square.
        Image(
            painterResource(R.drawable.ic_gem),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(24.dp),
        )
        Spacer(Modifier.width(4.dp))
        // duration is passed by position after the named modifier. Kotlin accepts this only while
        // it fills AnimatedCounter's fourth parameter slot.
        AnimatedCounter(
            count,
            previousCount,
            modifier = Modifier.wrapContentSize(),
            duration,
            style = style,
            animated = animated,
            onAnimationEnd = onAnimationEnd
        )
    }
}
