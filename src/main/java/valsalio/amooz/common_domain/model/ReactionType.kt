/*
 * Maps a reaction name to one of four singleton reaction objects; from lowercases the input before
 * comparing and returns null for null or unknown names.
 */
package valsalio.amooz.common_domain.model

sealed class ReactionType(val name: String) {
    object Heart : ReactionType("heart")
    /**
     * "HighFive" and "highFive" both match, but "high_five" does not.
     */
    object HighFive : ReactionType("highfive")
    object Muscle : ReactionType("muscle")
    object Confetti : ReactionType("confetti")

    companion object {
        fun from(name: String?): ReactionType? {
            return when (name?.lowercase()) {
                Heart.name.lowercase() -> Heart
                HighFive.name.lowercase() -> HighFive
                Muscle.name.lowercase() -> Muscle
                Confetti.name.lowercase() -> Confetti
                else -> null
            }
        }
    }
}
