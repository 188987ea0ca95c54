package valsalio.amooz.feature_shop.screen.gift

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_shop.model.GiftCardModel
import valsalio.amooz.feature_shop.model.GiftStep
import valsalio.amooz.feature_student_domain.model.ProfileEntity

/** Body of the gift bottom sheet: slides between the select step and the confirm-and-send step. */
internal class GiftBottomSheetContent(
    val step: GiftStep,
    val gifts: ImmutableList<GiftCardModel>,
    val selectGift: (GiftCardModel, Int, Int?) -> Unit,
    val giftSelected: GiftCardModel,
    val user: ProfileEntity,
    val numberOfSelectedGems: Int,
    val pending: Boolean,
    val membershipDuration: String,
    val friendName: String,
    val friendUserName: String,
    val checkOut: Function0<Unit>
) {

    @Composable
    fun invoke(baseScaffoldScope: BoxScope, it: PaddingValues) {
        // The two panels check separate conditions. SELECT shows only the first and
        // CONFIRM_AND_SEND only the second. Any other step shows neither, and during a switch both
        // may be animating at once.
        // The select panel enters and exits on the left, offset by -fullWidth. For example, on a
        // 400 px wide sheet it starts at x = -400.
        AnimatedVisibility(
            visible = step == GiftStep.SELECT,
            enter = slideInHorizontally { fullWidth -> -fullWidth } + fadeIn(),
            exit = slideOutHorizontally { fullWidth -> -fullWidth } + fadeOut()
        ) {
            SelectGiftStepContent(gifts, selectGift).invoke(this)
        }
        // The confirm panel uses +fullWidth, the opposite side, so moving forward reads as a
        // right-to-left slide and going back reverses it.
        AnimatedVisibility(
            visible = step == GiftStep.CONFIRM_AND_SEND,
            enter = slideInHorizontally { fullWidth -> fullWidth } + fadeIn(),
            exit = slideOutHorizontally { fullWidth -> fullWidth } + fadeOut()
        ) {
            ConfirmAndSendStepContent(
                giftSelected, user, numberOfSelectedGems, pending, membershipDuration,
                friendName, friendUserName, checkOut
            ).invoke(this)
        }
    }
}
