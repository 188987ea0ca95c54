/*
 * Carries theme values parsed by Gson: primary and secondary background gradient strings plus a
 * text color, each in light and dark variants, and an id.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

/**
 * All seven fields are nullable and default to null.
 */
data class ThemingDto(
    @SerializedName("background_gradiant_primary_light")
    val backgroundGradiantPrimaryLight: String? = null,
    @SerializedName("background_gradiant_primary_dark")
    val backgroundGradiantPrimaryDark: String? = null,
    @SerializedName("background_gradiant_secondary_light")
    val backgroundGradiantSecondaryLight: String? = null,
    @SerializedName("background_gradiant_secondary_dark")
    val backgroundGradiantSecondaryDark: String? = null,
    @SerializedName("text_color_light")
    val textColorLight: String? = null,
    @SerializedName("text_color_dark")
    val textColorDark: String? = null,
    @SerializedName("id")
    val id: Int? = null
)
