/*
 * Names the two inbox kinds and turns a text name into one of them.
 */
package valsalio.amooz.feature_feed_domain.model

enum class InboxTypeEntity {
    CONSULT, SUPPORT;

    companion object {
        fun from(name: String?): InboxTypeEntity? {
            // Matching ignores case, so "support" yields SUPPORT; null or any other name yields
            // null.
            return if (name?.lowercase() == CONSULT.name.lowercase())
                CONSULT
            else if (name?.lowercase() == SUPPORT.name.lowercase())
                SUPPORT
            else
                return null
        }
    }
}
