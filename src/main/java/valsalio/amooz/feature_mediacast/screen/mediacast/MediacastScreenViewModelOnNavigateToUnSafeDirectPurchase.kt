/*
 * Function object that forwards each no-argument call to the contracts'
 * onNavigateToUnSafeDirectPurchase.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import valsalio.amooz.common.navigation.Screen

class MediacastScreenViewModelOnNavigateToUnSafeDirectPurchase(
    private val contracts: Screen.Mediacast.Contracts

) : () -> Unit {
    override fun invoke() = contracts.onNavigateToUnSafeDirectPurchase()
}
