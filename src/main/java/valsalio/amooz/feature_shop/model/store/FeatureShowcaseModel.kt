/*
 * Pairs a required, non-null name with a list of boolean product states.
 */
package valsalio.amooz.feature_shop.model.store

data class FeatureShowcaseModel(
    val name: String,
    val productStates: List<Boolean>
)
