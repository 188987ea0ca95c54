/*
 * Function object that passes each ShoppingNavType straight to the contracts' onOpenShopping, so
 * it can be handed around as a plain lambda.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.ShoppingNavType

class MediacastScreenViewModelOnOpenShopping(
    private val contracts: Screen.Mediacast.Contracts

) : (ShoppingNavType) -> Unit {
    override fun invoke(navType: ShoppingNavType) = contracts.onOpenShopping(
        navType
    )
}
