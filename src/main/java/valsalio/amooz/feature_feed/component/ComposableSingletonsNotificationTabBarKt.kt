/*
 * Holds one shared, parameterless composable lambda that draws a Divider with its default
 * settings.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.runtime.Composable
import valsalio.amooz.common.component.Divider

object `ComposableSingletons$NotificationTabBarKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Divider()
    }
}
