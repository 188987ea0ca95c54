/*
 * Resolves a transcript type string to Text when it equals "text" in any letter case; null and any
 * other input give null.
 */
package valsalio.amooz.common_domain.model

sealed class OnboardingTranscriptType(val name: String) {
    object Text : OnboardingTranscriptType("text")

    companion object {
        fun from(name: String?): OnboardingTranscriptType? {
        return when (name?.lowercase()) {
            Text.name.lowercase() -> Text
            else -> null
        }
    }
    }
}
