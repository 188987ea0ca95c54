/*
 * Holds one shared composable lambda that draws the filled close icon at 18 dp, tinted with the
 * theme's icon2 colour.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

object `ComposableSingletons$SearchBoxKt` {

    /**
     * Passing null as the content description leaves the icon without an accessibility label.
     */
    @Suppress("unused")
    internal val lambda_1: @Composable (() -> Unit) = {

        Icon(
            painterResource(R.drawable.ic_fill_close),
            null,
            modifier = Modifier.size(18.dp),
            tint = MainTheme.colors.icon2
        )
    }
}
