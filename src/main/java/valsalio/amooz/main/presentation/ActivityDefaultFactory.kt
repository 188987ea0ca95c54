/*
 * Returns the activity's default ViewModel factory each time it is invoked, so the lookup waits
 * until called.
 */
package valsalio.amooz.main.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
