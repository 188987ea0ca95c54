/*
 * Shows the message as a short Toast in the given context, only when it is non-empty.
 */
package valsalio.amooz.feature_registration.login

import android.content.Context
import android.widget.Toast

internal fun showRegisterMessage(context: Context, message: String) {
    if (message.isNotEmpty()) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
