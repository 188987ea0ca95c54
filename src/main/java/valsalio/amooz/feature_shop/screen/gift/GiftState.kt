/*
 * Screen state for gift giving: offered products and gift cards, loading state, gem balance, the
 * chosen gift and product, current step, selected gem count and the recipient's id, name, username
 * and message.
 */
package valsalio.amooz.feature_shop.screen.gift

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.GiftCardModel
import valsalio.amooz.feature_shop.model.GiftStep
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_student_domain.model.ProfileEntity

/**
 * Defaults to Loading at the SELECT step with empty lists, and zero, false or null elsewhere. user
 * is the only var, so it can change without copy().
 */
data class GiftState(
    val purchaseAbles: ImmutableList<PurchaseAblesModel> = persistentListOf(),
    val gifts: ImmutableList<GiftCardModel> = persistentListOf(),
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val userCurrentGem: Int = 0,
    val giftSelected: GiftCardModel? = null,
    val productSelected: PurchaseAblesModel? = null,
    val step: GiftStep = GiftStep.SELECT,
    val numberOfSelectedGems: Int = 0,
    val pending: Boolean = false,
    val variationId: Int? = null,
    val membershipDuration: String? = null,
    var user: ProfileEntity? = null,
    val friendId: Int? = null,
    val friendName: String? = null,
    val friendUserName: String? = null,
    val message: String? = null
)
