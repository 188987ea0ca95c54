/*
 * Decides whether to show a subscription offer by combining caller-supplied flags with stored app
 * state. Once every check passes, it stores a shown flag. Later calls read that flag back and
 * return false while it stays stored.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase

class CanDisplaySubscriptionUseCase @Inject constructor(
    private val getAppStateUseCase: GetAppStateUseCase,
    private val utilProvider: UtilProvider,
    private val setAppStateUseCase:SetAppStateUseCase
) {
    suspend operator fun invoke(
        isDirectPurchaseSafe: Boolean,
        productId: Int?,
        isNetworkAvailable: Boolean,
        doIHaveProduct: Boolean,
        trackTag: String
    ):Boolean{
        var canDisplaySubscription = false

        // Read with justToDay false and a default of false, so a missing entry counts as not
        // shown.
        val isTodayDisplayShow = getAppStateUseCase.invoke(
            clazz = Boolean::class.java,
            key = "TODAY_DISPLAY_SUBSCRIPTION_OFFER_SHOWN",
            trackTag = getTrackTag(trackTag),
            justToDay = false,
            defaultValue = false
        )
        val lastOnboardingDateStr = getAppStateUseCase.invoke("LAST_ONBOARDING_DATE", trackTag = getTrackTag(trackTag))
        // When no onboarding date is stored, the value falls back to 2 days, so the age check
        // alone does not block the offer.
        val daysSinceOnBoarding = lastOnboardingDateStr?.let {
            utilProvider.daysPassedSince(lastOnboardingDateStr.toLong(), getTrackTag(trackTag))
        } ?: 2L

        // All five conditions must hold. A daysSinceOnBoarding of 0 blocks the offer.
        if (!isTodayDisplayShow && !doIHaveProduct && isDirectPurchaseSafe && isNetworkAvailable &&
            daysSinceOnBoarding > 0
        ) {
            canDisplaySubscription = true
            // Written with justToDay false, matching how the flag is read above.
            setAppStateUseCase.invoke("TODAY_DISPLAY_SUBSCRIPTION_OFFER_SHOWN", value = canDisplaySubscription, trackTag = getTrackTag(trackTag), justToDay = false)
        }

        return canDisplaySubscription
    }
}
