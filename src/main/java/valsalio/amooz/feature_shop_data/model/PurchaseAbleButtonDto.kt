/*
 * Gson maps JSON into this class for a purchasable item's button: separate labels for first
 * purchase and repurchase, and background and text colors for light and dark themes.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any key missing from the JSON leaves null.
 */
data class PurchaseAbleButtonDto(
	@SerializedName("id")
	val id : Int? = null,
	@SerializedName("background_color_light")
	val backGroundColorLight : String? = null,
	@SerializedName("background_color_dark")
	val backGroundColorDark : String? = null,
	@SerializedName("purchase_label")
	val purchaseLabel : String? = null,
	@SerializedName("repurchase_label")
	val repurchaseLabel: String? = null,
	@SerializedName("text_color_light")
	val textColorLight : String? = null,
	@SerializedName("text_color_dark")
	val textColorDark : String? = null,
)
