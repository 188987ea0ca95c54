/*
 * Maps streak status strings to two enum constants, each keeping its lowercase string in type.
 */
package valsalio.amooz.main.presentation.model

enum class StreakStatusTypeModel(val type: String) {
    RESCUED(type = "rescued"),
    BROKEN(type = "broken");

    companion object {
        fun from(type: String?): StreakStatusTypeModel? {
            // Lowercasing makes the match case-insensitive, so "Broken" gives BROKEN, while a null
            // or unknown string gives null instead of throwing.
            return when (type?.lowercase()) {
                "rescued" -> RESCUED
                "broken" -> BROKEN
                else -> null
            }
        }
    }
}
