/*
 * Six nullable strings defaulting to null: primary and secondary background gradients and text
 * color, each in dark and light.
 */
package valsalio.amooz.feature_competition.model

data class ThemingModel(
    val backgroundGradiantPrimaryDark: String? = null,
    val backgroundGradiantPrimaryLight: String? = null,
    val backgroundGradiantSecondaryDark: String? = null,
    val backgroundGradiantSecondaryLight: String? = null,
    val textColorDark: String? = null,
    val textColorLight: String? = null
)
