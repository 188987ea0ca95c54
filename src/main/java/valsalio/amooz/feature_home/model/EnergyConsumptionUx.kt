/*
 * Picks one of two display modes from an optional string; only the exact value "dialogue" selects
 * dialogue.
 */
package valsalio.amooz.feature_home.model

enum class EnergyConsumptionUx {
    dialogue,
    seamless ;

    companion object {
        /**
         * Null, empty, unknown or differently cased input falls back to seamless.
         */
        fun from(ux: String?): EnergyConsumptionUx {
            return when (ux) {
                "dialogue" -> dialogue
                else -> seamless
            }
        }
    }
}
