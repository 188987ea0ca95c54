/*
 * Holds a badge count for each bottom navigation tab, each defaulting to zero.
 */
package valsalio.amooz.common_domain.model

data class BottomNavBadgeState(
    val profile: Int = 0,
    val feed: Int = 0,
    val home:Int = 0,
    val leitner: Int = 0,
    val competition: Int = 0,
    val explore: Int = 0,
)
