/*
 * Saves the booster purchase in app state under key BOOSTER, joining product id and expiry date
 * with '#'.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase

class SetBoosterRemainingTimeUseCase @Inject constructor(
    private val setAppStateUseCase: SetAppStateUseCase
) {

    suspend operator fun invoke(productId: Int, expiryDate: String?, trackTag: String?){
        // A null expiryDate is written as the text null, for example 7#null.
        setAppStateUseCase.invoke(
            "BOOSTER",
            "$productId#$expiryDate",
            getTrackTag(trackTag)
        )
    }

}
