/*
 * Wraps the gift list and the selectGift callback so the SELECT panel in GiftBottomSheetContent
 * can compose SelectGiftScreen by calling invoke.
 */
package valsalio.amooz.feature_shop.screen.gift

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_shop.model.GiftCardModel

/** Content of the select step of the gift bottom sheet. */
internal class SelectGiftStepContent(
    val gifts: ImmutableList<GiftCardModel>,
    val selectGift: (GiftCardModel, Int, Int?) -> Unit
) {

    /**
     * The AnimatedVisibilityScope argument is accepted but not passed on.
     */
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        SelectGiftScreen(gifts, selectGift)
    }
}
