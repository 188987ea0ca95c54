/*
 * Holds light and dark string values for two gradient backgrounds and for text, plus an id.
 */
package valsalio.amooz.feature_shop.model.store

/**
 * All fields default to null, so callers may omit any of them.
 */
data class ThemingModel(
    val backgroundGradiantPrimaryLight: String? = null,
    val backgroundGradiantPrimaryDark: String? = null,
    val backgroundGradiantSecondaryLight: String? = null,
    val backgroundGradiantSecondaryDark: String? = null,
    val textColorLight: String? = null,
    val textColorDark: String? = null,
    val id: Int? = null
)
