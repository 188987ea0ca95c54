/*
 * Maps onboarding slug strings to enum values, ignoring case, so "FIRSTIMPRESSION" still yields
 * FirstImpression.
 */
package valsalio.amooz.feature_onboarding.model

internal enum class OnboardingChoiceSlugModel(val type: String) {
    Name("name"),
    Suggestion("suggestion"),
    FirstImpression("firstImpression"),
    NotificationConsent("notification_consent");

    companion object {
        /**
         * Both sides are lowercased before comparing; a null or unknown name falls through to else
         * and returns null.
         */
        fun from(name: String?): OnboardingChoiceSlugModel? = when (name?.lowercase()) {
            Name.type.lowercase() -> Name
            NotificationConsent.type.lowercase() -> NotificationConsent
            Suggestion.type.lowercase() -> Suggestion
            FirstImpression.type.lowercase() -> FirstImpression
            else -> null
        }
    }
}
