/*
 * Forwards every broadcast it receives to the onChanged callback, which does nothing until a
 * caller assigns it.
 */
package valsalio.amooz.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class TimeChangedReceiver : BroadcastReceiver() {
    var onChanged: () -> Unit = {}
    override fun onReceive(context: Context, intent: Intent) {
        onChanged.invoke()
    }
}
