package valsalio.amooz.feature_onboarding_data.model

import com.google.gson.annotations.SerializedName

/** The body that posts a student's answer to one onboarding question. */
data class OnboardingAnswerDto(
    @SerializedName("answer_slugs")
    val answerSlugs: List<String>,
    @SerializedName("question_slug")
    val questionSlug: String,
)
