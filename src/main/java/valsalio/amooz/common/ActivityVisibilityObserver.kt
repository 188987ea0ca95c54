/*
 * Follows the activity's lifecycle events inside its lifecycleScope, setting a Compose-state
 * foreground flag to true on resume and false on pause. With a null activity nothing is collected
 * and the flag stays false.
 */
package valsalio.amooz.common

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

@Singleton
class ActivityVisibilityObserver @Inject constructor(private val activity: ComponentActivity?) {

    private val inForeground = mutableStateOf(false)

    private var onActivityVisibilityChanged: ((Boolean) -> Unit) = {}

    init {
        activity?.lifecycleScope?.launch {
            activity.lifecycle.eventFlow.collect { event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> setActivityInForeground(true)
                    Lifecycle.Event.ON_PAUSE -> setActivityInForeground(false)
                    else -> Unit
                }
                // Runs after every lifecycle event, not only resume and pause, so a listener may
                // receive the same value several times in a row.
                onActivityVisibilityChanged(isActivityInForeground())
            }
        }
    }

    private fun setActivityInForeground(newValue: Boolean) {
        inForeground.value = newValue
    }

    fun isActivityInForeground(): Boolean = inForeground.value

    fun onActivityVisibilityChanged(block: (Boolean) -> Unit) {
        onActivityVisibilityChanged = block
    }
}
