/*
 * Resolves an onboarding content type string to one of three singleton objects by comparing
 * lowercased text, returning null when the input is null or unmatched.
 */
package valsalio.amooz.common_domain.model

sealed class OnboardingContentType(val name: String) {
    object Question : OnboardingContentType("question")
    object OnboardingCustomPage : OnboardingContentType("onboarding-custom-page")
    object Placement : OnboardingContentType("placement")

    companion object {
        fun from(name: String?): OnboardingContentType? {
            return when (name?.lowercase()) {
                Question.name.lowercase() -> Question
                // The hyphenated form is required: "onboarding_custom_page" returns null.
                OnboardingCustomPage.name.lowercase() -> OnboardingCustomPage
                Placement.name.lowercase() -> Placement
                else -> null
            }
        }
    }
}
