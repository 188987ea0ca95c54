/*
 * Holds optional light and dark strings for two background gradients and the text, each defaulting
 * to null.
 */
package valsalio.amooz.feature_explore_domain.model

data class ThemingEntity(
    val backgroundGradiantPrimaryLight: String? = null,
    val backgroundGradiantPrimaryDark: String? = null,
    val backgroundGradiantSecondaryLight: String? = null,
    val backgroundGradiantSecondaryDark: String? = null,
    val textColorLight: String? = null,
    val textColorDark: String? = null,
    val id: Int? = null,
)
