/*
 * Two-valued access flag for a session: LOCKED or UNLOCKED.
 */
package valsalio.amooz.feature_home_domain.model

enum class SessionAccessStateEntity {
    LOCKED , UNLOCKED
}
