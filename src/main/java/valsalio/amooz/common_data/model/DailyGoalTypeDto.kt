/*
 * Turns a goal type string into one of four levels, or NONE for anything else.
 */
package valsalio.amooz.common_data.model

enum class DailyGoalTypeDto { CASUAL, REGULAR, SERIOUS, INSANE, NONE;

    companion object {
        fun from(type: String?): DailyGoalTypeDto {
            // Matching ignores case, so "Serious" and "SERIOUS" both give SERIOUS; null or unknown
            // text gives NONE.
            return when (type?.lowercase()) {
                CASUAL.name.lowercase()  -> CASUAL
                REGULAR.name.lowercase() -> REGULAR
                SERIOUS.name.lowercase() -> SERIOUS
                INSANE.name.lowercase()  -> INSANE
                else -> NONE
            }
        }
    }
}
