/*
 * Turns a choice type string into SingleChoice or MultipleChoice, ignoring case; null or any other
 * text yields null.
 */
package valsalio.amooz.common_domain.model

sealed class OnboardingChoiceType(val name: String) {
    object SingleChoice : OnboardingChoiceType("single_choice")
    object MultipleChoice : OnboardingChoiceType("multiple_choice")

    companion object {
        /**
         * "Single_Choice" lowercases to "single_choice" and so matches SingleChoice.
         */
        fun from(name: String?): OnboardingChoiceType? {
        return when (name?.lowercase()) {
            SingleChoice.name.lowercase() -> SingleChoice
            MultipleChoice.name.lowercase() -> MultipleChoice
            else -> null
        }
    }
    }
}
