/*
 * Holds three identical composable lambdas. Each one shows the same fixed English sample text in
 * the theme's English body style, placed at the vertical center of the start edge of its enclosing
 * Box.
 */
package valsalio.amooz.common.component.chatbubble

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import valsalio.amooz.common.theme.MainTheme

object `ComposableSingletons$ChatBubbleKt` {
    /**
     * Must run inside a BoxScope, because Modifier.align comes from that scope; the text is
     * hard-coded and not localized.
     */
    internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
        Text(
            text ="hi i am robin  and this is chat",
            modifier = Modifier.align(Alignment.CenterStart), style = MainTheme.typography.enBody
        )
    }
    internal val `lambda-2`: @Composable BoxScope.() -> Unit = {
        Text(
            text ="hi i am robin  and this is chat",
            modifier = Modifier.align(Alignment.CenterStart), style = MainTheme.typography.enBody
        )
    }
    internal val `lambda-3`: @Composable BoxScope.() -> Unit = {
        Text(
            text ="hi i am robin  and this is chat",
            modifier = Modifier.align(Alignment.CenterStart), style = MainTheme.typography.enBody
        )
    }
}
