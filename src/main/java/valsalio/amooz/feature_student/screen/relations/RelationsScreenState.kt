/*
 * Holds the state of the relations view: which user is shown, the selected tab, follower and
 * following pages with their search text, and the pagination and loading status.
 */
package valsalio.amooz.feature_student.screen.relations

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_student.model.StudentRelationshipsPaginationModel

/**
 * By default the state starts on tab 0 with relation "followers", both lists are models built with
 * their defaults, search texts are empty and loading is Success. As a data class, it gets value
 * equality and copy().
 */
data class RelationsScreenState(
	val otherUserId: Int? = null,
	val userName: String?=null,
	val discourse_username: String?=null,
	val currentUser: Boolean = false,
	val userId: Int? = null,
	val message: String? = null,
	val currentTabPage: Int = 0,
	val currentTabRelation: String = "followers",
	val followers:StudentRelationshipsPaginationModel?=StudentRelationshipsPaginationModel(),
	val followings:StudentRelationshipsPaginationModel?=StudentRelationshipsPaginationModel(),
	val searchedFollowerField:String="",
	val searchedFollowingField:String="",
	val needToGetUserInfoOnDestroy:Boolean=false,
	val isFirstTime:Boolean=true,
	val paginationState: PaginationState = PaginationState(),
	val loadingBoxState: LoadingBoxState = LoadingBoxState.Success
)
