/*
 * Gson fills these nullable properties from JSON by matching each snake_case key named in
 * @SerializedName. Because every parameter has a default, keys missing from the payload leave
 * their property null.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

/**
 * Each value comes in a light and dark pair and is kept as a raw string with no format check.
 */
data class ThemingDto(
    @SerializedName("background_gradiant_primary_light")
    val backgroundGradiantPrimaryLight : String? = null,
    @SerializedName("background_gradiant_primary_dark")
    val backgroundGradiantPrimaryDark : String? = null,
    @SerializedName("background_gradiant_secondary_light")
    val backgroundGradiantSecondaryLight : String? = null,
    @SerializedName("background_gradiant_secondary_dark")
    val backgroundGradiantSecondaryDark : String? = null,
    @SerializedName("text_color_light")
    val textColorLight : String? = null,
    @SerializedName("text_color_dark")
    val textColorDark : String? = null,
    @SerializedName("id")
    val id : Int? = null
)
