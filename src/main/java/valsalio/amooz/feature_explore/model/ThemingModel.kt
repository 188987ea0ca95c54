/*
 * Holds optional colour strings for a background gradient and for text, each with a light and a
 * dark variant, plus an id.
 */
package valsalio.amooz.feature_explore.model

data class ThemingModel(
	val backgroundGradiantPrimaryLight: String? = null,
	val backgroundGradiantPrimaryDark: String? = null,
	val backgroundGradiantSecondaryLight: String? = null,
	val backgroundGradiantSecondaryDark: String? = null,
	val textColorLight: String? = null,
	val textColorDark: String? = null,
	val id: Int? = null
)
