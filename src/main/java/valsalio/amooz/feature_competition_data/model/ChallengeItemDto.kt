/*
 * Describes a challenge: its dates, required points, texts, images, badge, theming and grouped
 * explanations, decoded by Gson from snake_case keys.
 */
package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as raw strings and nothing here parses them. Because explanation has no default, the
 * class has no no-arg constructor, so Gson does not apply the declared defaults.
 */
data class ChallengeItemDto(
    @SerializedName("id")
    val id: Int?=null,
    @SerializedName("end_date")
    val endDate: String? = null,
    @SerializedName("explanation")
    val explanation: List<ExplanationDto>?,
    @SerializedName("images")
    val images: ImagesDto?=null,
    @SerializedName("parameter")
    val parameter: String? = null ,
    @SerializedName("required_points")
    val requiredPoints: Int? = null ,
    @SerializedName("badge")
    val badge: BadgeItemDto?=null,
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("subtitle")
    val subtitle: String?=null,
    @SerializedName("tag")
    val tag: String?=null,
    @SerializedName("theming")
    val theming: ThemingDto?=null,
    @SerializedName("title")
    val title: String?=null
)
