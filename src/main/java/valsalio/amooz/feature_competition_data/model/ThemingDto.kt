/*
 * Holds theming values that Gson fills from JSON using the SerializedName keys, with a dark and a
 * light variant for each background gradient and the text color.
 */
package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so callers must handle null for any
 * theme value.
 */
data class ThemingDto(
    @SerializedName("background_gradiant_primary_dark")
    val backgroundGradiantPrimaryDark: String? = null,
    @SerializedName("background_gradiant_primary_light")
    val backgroundGradiantPrimaryLight: String? = null,
    @SerializedName("background_gradiant_secondary_dark")
    val backgroundGradiantSecondaryDark: String? = null,
    @SerializedName("background_gradiant_secondary_light")
    val backgroundGradiantSecondaryLight: String? = null,
    @SerializedName("text_color_dark")
    val textColorDark: String? = null,
    @SerializedName("text_color_light")
    val textColorLight: String? = null
)
