/*
 * Maps choice-type strings such as "single_choice" to enum values.
 */
package valsalio.amooz.feature_onboarding.model

enum class OnboardingChoiceTypeModel(val type: String) {
    SingleChoiceModel("single_choice"),
    MultipleChoiceModel("multiple_choice");

    companion object {
        /**
         * Case-insensitive: "MULTIPLE_CHOICE" gives MultipleChoiceModel, while null or any other
         * text gives null.
         */
        fun from(name: String?): OnboardingChoiceTypeModel? = when (name?.lowercase()) {
            SingleChoiceModel.type.lowercase() -> SingleChoiceModel
            MultipleChoiceModel.type.lowercase() -> MultipleChoiceModel
            else -> null
        }
    }
}
