/*
 * Carries light and dark colour strings for a primary and secondary background gradient and for
 * text.
 */
package valsalio.amooz.feature_shop_domain.model

/**
 * Every field defaults to null, so any subset can be set by name.
 */
data class ThemingEntity(
    val backgroundGradiantPrimaryLight: String? = null,
    val backgroundGradiantPrimaryDark: String? = null,
    val backgroundGradiantSecondaryLight: String? = null,
    val backgroundGradiantSecondaryDark: String? = null,
    val textColorLight: String? = null,
    val textColorDark: String? = null,
    val id: Int? = null,
)
