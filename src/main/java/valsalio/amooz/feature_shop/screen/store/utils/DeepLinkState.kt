package valsalio.amooz.feature_shop.screen.store.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the deep link payment result.
 */
object DeepLinkState {
    /**
     * Compose-backed state, so composables reading it recompose when it changes.
     */
    var paymentResult: String? by mutableStateOf(null)

    // Payment result types
    const val SUCCESS = "success"
    const val FAILURE = "failure"
}
