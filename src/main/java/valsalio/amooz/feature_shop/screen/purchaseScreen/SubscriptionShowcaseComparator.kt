package valsalio.amooz.feature_shop.screen.purchaseScreen

import valsalio.amooz.feature_shop.model.store.FeatureShowcaseModel

/**
 * Sorts subscription showcases so that subscriptions with all products available
 * (productState true) appear before those that are disabled (some productStates false).
 */
internal class SubscriptionShowcaseComparator : Comparator<FeatureShowcaseModel> {
    override fun compare(
        a: FeatureShowcaseModel,
        b: FeatureShowcaseModel,
    ): Int {
        val aAllAvailable = a.productStates.all { it }
        val bAllAvailable = b.productStates.all { it }
        // The arguments are swapped so that true sorts before false. An empty productStates counts
        // as all available, and ties return 0.
        return compareValues(bAllAvailable, aAllAvailable)
    }
}
