/*
 * Wraps the confirm-and-send step's arguments in an object whose invoke composes
 * ConfirmAndSendGiftScreen. GiftBottomSheetContent builds one inside its CONFIRM_AND_SEND animated
 * panel and calls invoke with that panel's scope.
 */
package valsalio.amooz.feature_shop.screen.gift

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import valsalio.amooz.feature_shop.model.GiftCardModel
import valsalio.amooz.feature_student_domain.model.ProfileEntity

/** Content of the confirm-and-send step of the gift bottom sheet. */
internal class ConfirmAndSendStepContent(
    val giftSelected: GiftCardModel,
    val user: ProfileEntity,
    val numberOfSelectedGems: Int,
    val pending: Boolean,
    val membershipDuration: String,
    val friendName: String,
    val friendUserName: String,
    val checkOut: Function0<Unit>
) {

    /**
     * The AnimatedVisibilityScope parameter is not used by the body.
     */
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Fields are forwarded by position, so reordering same-typed parameters, such as the three
        // Strings, would silently swap them.
        ConfirmAndSendGiftScreen(
            giftSelected, user, numberOfSelectedGems, pending, membershipDuration,
            friendName, friendUserName, checkOut
        )
    }
}
