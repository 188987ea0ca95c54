/*
 * Two values saying whether a session is locked or unlocked.
 */
package valsalio.amooz.feature_home.model

enum class SessionAccessState {
    LOCKED,
    UNLOCKED
}
