/*
 * Implements Function2<Composer, Int, Unit>, so an instance can be stored and later called as a
 * two-argument function. Its selectGift takes a non-null third Int, while GiftBottomSheetContent
 * and SelectGiftStepContent take Int?.
 */
package valsalio.amooz.feature_shop.screen.gift

import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.GiftCardModel
import valsalio.amooz.feature_shop.model.GiftStep
import valsalio.amooz.feature_student_domain.model.ProfileEntity

/**
 * Holds the gift screen arguments and passes them, together with the composer
 * and flags it is invoked with, to [invokeGiftScreen].
 */
class GiftScreenLambda(
    val step: GiftStep,
    val loadingBoxState: LoadingBoxState,
    val user: ProfileEntity,
    val userCurrentGem: Int,
    val friendName: String,
    val friendUserName: String,
    val gifts: ImmutableList<GiftCardModel>,
    val giftSelected: GiftCardModel,
    val numberOfSelectedGems: Int,
    val pending: Boolean,
    val membershipDuration: String,
    val bottomSheetDialogState: BottomSheetDialogState,
    val selectGift: (GiftCardModel, Int, Int) -> Unit,
    val firstAction: Function0<Unit>,
    val secondAction: Function0<Unit>,
    val thirdAction: Function0<Unit>,
    val fourthAction: Function0<Unit>,
    val fifthAction: Function0<Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument comes from each call, while changedFlags and defaultFlags are fixed at
     * construction, so one instance can be invoked repeatedly with different changed values.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The stored step, loading state and data are those captured at construction, so showing
        // new values takes a new instance; the two stored flags precede composer and changed.
        return invokeGiftScreen(
            step, loadingBoxState, user, userCurrentGem, friendName, friendUserName, gifts, giftSelected,
            numberOfSelectedGems, pending, membershipDuration, bottomSheetDialogState, selectGift,
            firstAction, secondAction, thirdAction, fourthAction, fifthAction, changedFlags, defaultFlags,
            composer, changed
        )
    }
}
