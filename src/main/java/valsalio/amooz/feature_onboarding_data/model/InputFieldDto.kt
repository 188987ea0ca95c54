package valsalio.amooz.feature_onboarding_data.model

import com.google.gson.annotations.SerializedName

data class InputFieldDto(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("input_type")
    val inputType: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("slug")
    val slug: String?,
)
