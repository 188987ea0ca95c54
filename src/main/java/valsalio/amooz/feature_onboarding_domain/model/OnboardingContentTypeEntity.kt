package valsalio.amooz.feature_onboarding_domain.model

/**
 * The server's content type of an onboarding page, with the names OnboardingContentType
 * (common_domain) matches.
 */
enum class OnboardingContentTypeEntity(val type: String) {
    QUESTION("question"),
    ONBOARDING_CUSTOM_PAGE_2("onboarding-custom-page"),
    PLACEMENT("placement");

    companion object {
        /**
         * Matches type ignoring case; null or unknown names give null.
         */
        fun from(name: String?): OnboardingContentTypeEntity? =
            entries.firstOrNull { it.type.equals(name, ignoreCase = true) }
    }
}
