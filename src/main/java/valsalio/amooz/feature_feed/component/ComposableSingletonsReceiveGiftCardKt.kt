/*
 * Holds one shared composable lambda, run inside a Box, that draws the info icon from the common
 * module's drawables. The icon is 24dp, centered in the Box and tinted with the theme's grey2
 * color.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

object `ComposableSingletons$ReceiveGiftCardKt` {
    /**
     * The tint color is read from MainTheme.colors each time the lambda runs, not when the object
     * is created.
     */
    internal val lambda_1: @Composable BoxScope.() -> Unit = {
        Image(
        painter = painterResource(id = R.drawable.ic_info),
        contentDescription = "",
        modifier = Modifier
            .size(24.dp)
            .align(Alignment.Center),
        colorFilter = ColorFilter.tint(MainTheme.colors.grey2)
    )
    }
}
