/*
 * One-time navigation requests from the search screen: open a preview, or open a tag's course
 * list.
 */
package valsalio.amooz.feature_explore.screen.search

import valsalio.amooz.common.navigation.navType.PreviewNavType

sealed class ExploreSearchUiAction {
    data class NavigateToPreview(val navType: PreviewNavType) : ExploreSearchUiAction()
    /**
     * Only tagId is required; the title and type may be null.
     */
    data class NavigateToExploreCourses(
        val tagId: Int,
        val tagTitle: String?,
        val tagType: String?
    ) : ExploreSearchUiAction()

}
