/*
 * Holds immutable screen state; every field has a default, so PeopleState() yields null person,
 * follower count and sources, a hidden following button and a fresh PaginationState.
 */
package valsalio.amooz.feature_explore.screen.people

import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_explore.model.TagModel
import valsalio.amooz.feature_explore.model.TagsCoursesModel

data class PeopleState(
    val person: TagModel? = null,
    val followerCount: Int? = null,
    val allowShowFollowingButton: Boolean = false,
    val paginationState : PaginationState = PaginationState(),
    val sources: TagsCoursesModel? = null
)
