package valsalio.amooz.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import valsalio.amooz.common_domain.EventTracker

/** MainActivity provides the app's tracker; without one, nothing is tracked. */
val LocalEventTrackerProvider = staticCompositionLocalOf<EventTracker?> { null }

/** Tracks one view of the screen when it enters composition, and again whenever [key] changes. */
@Composable
fun TrackScreenViewEvent(screenName: String, screenClass: String, key: Any? = null) {
    val eventTracker = LocalEventTrackerProvider.current
    LaunchedEffect(screenName, screenClass, key) {
        eventTracker?.trackScreenView(screenName, screenClass)
    }
}
