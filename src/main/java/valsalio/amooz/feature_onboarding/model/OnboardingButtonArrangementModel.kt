/*
 * Names the two button layouts by their wire strings.
 */
package valsalio.amooz.feature_onboarding.model

enum class OnboardingButtonArrangementModel (val type: String) {
    SingleColumn("single_column"),
    DoubleColumn("double_column");

    companion object {
        /**
         * Matching ignores case, so "DOUBLE_COLUMN" gives DoubleColumn, while null or unknown
         * names give null.
         */
        fun from(name: String?): OnboardingButtonArrangementModel? {
            return when(name?.lowercase()) {
                SingleColumn.type.lowercase() -> SingleColumn
                DoubleColumn.type.lowercase() -> DoubleColumn
                else -> null
            }
        }
    }
}
