/*
 * Turns a launch intent into view-model side effects. A positive notification id triggers the
 * notification action first. The intent action then decides which navigation event, if any, is
 * emitted.
 */
package valsalio.amooz.main.presentation

import android.content.Intent

internal class DeeplinkDestinationAction(private val intent: Intent, private val model: MainViewModel) {

    /**
     * Posts the notification action for a notification id in the extras
     * and emits navigation events for VIEW and PROCESS_TEXT intents.
    **/

    suspend operator fun invoke()= with(model) {
        intent.extras?.let {
            // getInt returns 0 when the key is absent, so the positive check skips intents that
            // carry no id.
            val notificationId = it.getInt("NOTIFICATION_ID")
            if (notificationId > 0) postNotificationAction(notificationId)
        }

        when (intent.action) {
            Intent.ACTION_VIEW -> _navigationEvent.emit(
                NavigationEvent.NavigateToDeeplinkDestination(
                    intent
                )
            )
            Intent.ACTION_PROCESS_TEXT -> {
                // Only plain-text selections are forwarded, and a missing text extra emits
                // nothing.
                if ("text/plain" == intent.type) {
                    val text = intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT)
                    text?.let {
                        _navigationEvent.emit(
                            NavigationEvent.NavigateToLexemeSearchModal(
                               it
                            )
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
