/*
 * Two inbox kinds keyed by string, with a case-insensitive lookup from a raw name.
 */
package valsalio.amooz.common_domain.model

sealed class InboxType(val name: String) {
    object Consult : InboxType("consult")
    object Support : InboxType("support")

    companion object {
        /**
         * Any name other than consult or support, including null, returns null.
         */
        fun from(name: String?): InboxType? {
            return when (name?.lowercase()) {
                Consult.name.lowercase() -> Consult
                Support.name.lowercase() -> Support
                else -> null
            }
        }
    }
}
