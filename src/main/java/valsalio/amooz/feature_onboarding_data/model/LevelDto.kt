package valsalio.amooz.feature_onboarding_data.model

import com.google.gson.annotations.SerializedName

data class LevelDto(
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("self_evaluation")
    val selfEvaluation: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("course")
    val course: Int?,
)
