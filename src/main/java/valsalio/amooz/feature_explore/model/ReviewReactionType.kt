/*
 * Turns an optional text value into a reaction kind, with NONE as the fallback.
 */
package valsalio.amooz.feature_explore.model

enum class ReviewReactionType {
    LIKE,
    DISLIKE,
    NONE
    ;
    companion object {
        fun from(type: String?): ReviewReactionType {
            // Matching ignores case, so "Like" gives LIKE, while null or unknown text gives NONE.
            return when (type?.lowercase()) {
                LIKE.name.lowercase() -> LIKE
                DISLIKE.name.lowercase()  -> DISLIKE
                else -> NONE
            }
        }
    }
}
