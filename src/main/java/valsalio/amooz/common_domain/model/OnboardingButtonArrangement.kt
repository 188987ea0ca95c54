/*
 * Onboarding button layouts in one or two columns, each tied to a string key that from() resolves.
 */
package valsalio.amooz.common_domain.model

sealed class OnboardingButtonArrangement(val name: String) {
    object SingleColumn : OnboardingButtonArrangement("single_column")
    object DoubleColumn : OnboardingButtonArrangement("double_column")

    companion object {
        /**
         * The inferred return type is nullable: null comes back for null input or a name matching
         * neither layout.
         */
        fun from(name: String?) = when (name?.lowercase()) {
            SingleColumn.name.lowercase() -> SingleColumn
            DoubleColumn.name.lowercase() -> DoubleColumn
            else -> null
        }
    }
}
