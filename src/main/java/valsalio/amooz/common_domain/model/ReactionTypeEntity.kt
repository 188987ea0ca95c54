/*
 * A fixed set of four reaction kinds, with a lenient lookup from text.
 */
package valsalio.amooz.common_domain.model

enum class ReactionTypeEntity {
    HEART,
    CONFETTI,
    HIGHFIVE,
    MUSCLE,
    ;
    
    companion object {
        /**
         * Matching ignores case, so "Heart" or "HEART" gives HEART; null or any unknown name
         * returns null.
         */
        fun from(name: String?): ReactionTypeEntity? =
            when (name?.lowercase()) {
                HEART.name.lowercase() -> HEART
                HIGHFIVE.name.lowercase() -> HIGHFIVE
                MUSCLE.name.lowercase() -> MUSCLE
                CONFETTI.name.lowercase() -> CONFETTI
                else -> null
            }
    }
}
