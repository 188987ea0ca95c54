package valsalio.amooz.feature_onboarding_data.model

import com.google.gson.annotations.SerializedName

data class ChoiceDto(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("slug")
    val slug: String?,
)
