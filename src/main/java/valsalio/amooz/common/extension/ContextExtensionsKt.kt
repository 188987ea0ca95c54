/*
 * Context helpers. One finds the ComponentActivity behind a context by unwrapping ContextWrapper
 * layers. One registers activity result launchers directly on the registry. One registers
 * broadcast receivers with an export flag only where the platform accepts one.
 */
package valsalio.amooz.common.extension

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import java.util.UUID

fun Context.getActivity(): ComponentActivity? {
    var context: Context = this
    // Follows baseContext links. Returns the first ComponentActivity, or null once a context that
    // is not a ContextWrapper is reached.
    while (context is ContextWrapper) {
        if (context is ComponentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun <I, O> ComponentActivity.registerActivityResultLauncher(
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>,
) : ActivityResultLauncher<I> {
    // A fresh random key gives each call its own registry entry. Because no lifecycle owner is
    // passed, the caller must unregister the returned launcher.
    val key = UUID.randomUUID().toString()
    return this.activityResultRegistry.register(
        key,
        contract,
        callback
    )
}

fun Context.registerReceiver(
    receiver: BroadcastReceiver,
    intentFilter: IntentFilter,
    exported: Boolean
) {
    // The flags overload exists from API 33 (TIRAMISU). Older versions use the two-argument call,
    // where no export flag is applied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(
            receiver,
            intentFilter,
            if (exported) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED
        )
    } else {
        this.registerReceiver(receiver, intentFilter)
    }
}

/** The activity this context belongs to; only for contexts that have one. */
val Context.activity: ComponentActivity
    /**
     * Throws IllegalArgumentException naming the context when getActivity finds none. The JVM name
     * keeps this getter from clashing with the getActivity function.
     */
    @JvmName("activityOf") get() = requireNotNull(getActivity()) { "No activity behind $this" }
