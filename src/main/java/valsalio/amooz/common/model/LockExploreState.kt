/*
 * Holds an unlock flag and a minimum count of passed sessions, defaulting to locked and zero.
 */
package valsalio.amooz.common.model

data class LockExploreState(
    val isUnLock: Boolean = false,
    val minRequiredPassedSession: Int = 0
)
