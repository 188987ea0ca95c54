/*
 * Maps transcript type strings to enums; only "text", matched case-insensitively, is recognised.
 */
package valsalio.amooz.feature_onboarding.model

internal enum class OnboardingTranscriptTypeModel(val type: String) {
    Text("text");

    companion object {
        /**
         * Null or any other string yields null.
         */
        fun from(name: String?): OnboardingTranscriptTypeModel? = when (name?.lowercase()) {
            Text.type.lowercase() -> Text
            else -> null
        }
    }
}
