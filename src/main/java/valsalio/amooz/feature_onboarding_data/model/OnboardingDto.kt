package valsalio.amooz.feature_onboarding_data.model

import com.google.gson.annotations.SerializedName

/**
 * One onboarding page as the API sends it; content_type is the raw string that
 * OnboardingContentTypeEntity.from reads.
 */
data class OnboardingDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("button_arrangement")
    val buttonArrangement: String?,
    @SerializedName("choices")
    val choices: List<ChoiceDto?>?,
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("continue_button_label")
    val continueButtonLabel: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("input_field")
    val inputField: List<InputFieldDto?>?,
    @SerializedName("level")
    val level: List<LevelDto>?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("shuffle")
    val shuffle: Boolean?,
)
