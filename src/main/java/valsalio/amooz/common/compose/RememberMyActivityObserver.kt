/*
 * Supplies an ActivityVisibilityObserver for the given activity, built once and remembered across
 * recompositions.
 */
package valsalio.amooz.common.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import valsalio.amooz.common.ActivityVisibilityObserver

@Composable
fun rememberMyActivityObserver(activity: ComponentActivity): ActivityVisibilityObserver {
    // remember takes no keys, so passing a different activity on recomposition still returns the
    // first observer.
    return remember { ActivityVisibilityObserver(activity) }
}
