/*
 * Maps streak outcome strings to constants, matching case-insensitively.
 */
package valsalio.amooz.feature_feed_domain.model.feedSheet

enum class StreakStatusTypeEntity(val type: String) {
    RESCUED("rescued"),
    BROKEN("broken");

    companion object {
        fun from(type: String?): StreakStatusTypeEntity? {
            // Only the input is lowercased, since each type is already lowercase, so "Rescued"
            // matches; null or unknown text returns null.
            return when (type?.lowercase()) {
                RESCUED.type -> RESCUED
                BROKEN.type -> BROKEN
                else -> null
            }
        }
    }
}
