/*
 * Holds one compile-time integer, zero, inlined at every use.
 */
package valsalio.amooz.common_domain.constant

object IntConstants {
    const val MIN_REQUIRED_PASSED_SESSIONS = 0
}
