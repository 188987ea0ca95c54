/*
 * No-argument function object that starts the media service through the Mediacast contracts on
 * each call.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import valsalio.amooz.common.navigation.Screen

class MediacastScreenViewModelStartMediaService(
    private val contracts: Screen.Mediacast.Contracts
) : () -> Unit {
    override fun invoke() = contracts.startMediaService()
}
