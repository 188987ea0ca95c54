/*
 * Defines three XP reward levels and parses them from their exact names.
 */
package valsalio.amooz.feature_shared_domain.model

enum class XpLimitation {
    FULL_XP, HALF_XP, ZERO_XP;

    companion object {
        fun from(limitation: String): XpLimitation {
            // Matching is exact and case-sensitive; any unrecognised string yields FULL_XP.
            return when (limitation) {
                "FULL_XP" -> FULL_XP
                "HALF_XP" -> HALF_XP
                "ZERO_XP" -> ZERO_XP
                else -> FULL_XP
            }
        }
    }
}
