/*
 * Immutable value pairing a list item index with a scroll offset.
 */
package valsalio.amooz.feature_home_domain.model

data class ActiveLessonPosition(
    val lastActiveItemIndex: Int,
    val negativeScrollPosition: Int
)
