/*
 * Renders GiftHeader for the current step, forwarding the gem count, the friend names and the back
 * and dismiss callbacks.
 */
package valsalio.amooz.feature_shop.screen.gift

import androidx.compose.runtime.Composable
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.GiftStep

/** Header of the gift bottom sheet; hidden while the content is loading. */
internal class GiftBottomSheetHeader(
    val loadingBoxState: LoadingBoxState,
    val step: GiftStep,
    val userCurrentGem: Int,
    val friendName: String,
    val friendUserName: String,
    val back: Function0<Unit>,
    val onDismiss: Function0<Unit>
) {

    @Composable
    fun invoke() {
        // The test is an inequality, so every LoadingBoxState value other than Loading shows the
        // header.
        if (loadingBoxState != LoadingBoxState.Loading) {
            GiftHeader(step, userCurrentGem, friendName, friendUserName, back, onDismiss)
        }
    }
}
