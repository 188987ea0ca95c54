/*
 * Hands out the activity's ViewModelStore on each call, so the store is read only when invoked.
 */
package valsalio.amooz.main.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity):
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
