/*
 * Maps onboarding choice slug strings to a fixed set of singleton objects; from compares
 * lowercased text and returns null for null or unknown input.
 */
package valsalio.amooz.common_domain.model

sealed class OnboardingChoiceSlug(val name: String) {
    object Name : OnboardingChoiceSlug("name")
    object NotificationConsent : OnboardingChoiceSlug("notification_consent")
    object Suggestion : OnboardingChoiceSlug("suggestion")
    object FirstImpression : OnboardingChoiceSlug("firstImpression")

    companion object {
        /**
         * Both sides are lowercased, so "firstImpression", "FIRSTIMPRESSION" and "firstimpression"
         * all resolve to FirstImpression.
         */
        fun from(name: String?): OnboardingChoiceSlug? {
            return when (name?.lowercase()) {
                Name.name.lowercase() -> Name
                NotificationConsent.name.lowercase() -> NotificationConsent
                Suggestion.name.lowercase() -> Suggestion
                FirstImpression.name.lowercase() -> FirstImpression
                else -> null
            }
        }
    }
}
