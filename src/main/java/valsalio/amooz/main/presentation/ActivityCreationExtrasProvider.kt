/*
 * Supplies CreationExtras on demand, using the given producer when one exists and the activity's
 * defaults otherwise.
 */
package valsalio.amooz.main.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
