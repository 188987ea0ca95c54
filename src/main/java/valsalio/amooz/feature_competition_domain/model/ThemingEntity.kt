/*
 * Holds six nullable dark and light color strings for gradients and text, each null by default.
 */
package valsalio.amooz.feature_competition_domain.model

data class ThemingEntity(
    val backgroundGradiantPrimaryDark: String? = null,
    val backgroundGradiantPrimaryLight: String? = null,
    val backgroundGradiantSecondaryDark: String? = null,
    val backgroundGradiantSecondaryLight: String? = null,
    val textColorDark: String? = null,
    val textColorLight: String? = null
)
