/*
 * Toggles following of one student optimistically: the row is marked PENDING at once, the
 * relationship request is sent, and on success the student's attributes are refreshed before the
 * final state is shown. Each state change mutates the model and then copies its followState into
 * the followers list entry at index, so the two stay in step. A failure in either call restores
 * the earlier state and shows a network error snackbar, whose color depends on networkAvailable.
 */
package valsalio.amooz.feature_student.screen.relations

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R as CommonR
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.extension.update
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.StudentRelationshipsModel
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity

internal suspend fun RelationsScreenViewModel.runUpdateFollowerState(
    model: StudentRelationshipsModel,
    index: Int,
) {
    // Follow state before the request, used to pick the action and to roll back on failure.
    val previousFollowState = model.followState
    // A PENDING row is mid-toggle, since this function sets PENDING before its requests; returning
    // here stops a second tap from sending another request.
    if (model.followState ==
        FollowState.PENDING
    ) {
        return
    }
    // FOLLOWED and UNFOLLOWED both turn into PENDING; any other state is kept, so the later
    // branches can still tell the outcome from previousFollowState.
    model.followState =
        if (model.followState ==
            FollowState.FOLLOWED
        ) {
            FollowState.PENDING
        } else if (model.followState ==
            FollowState.UNFOLLOWED
        ) {
            FollowState.PENDING
        } else {
            model.followState
        }
    // The row in the followers list at index receives the model's new state, so the screen shows
    // the pending state before the network call.
    _state.update {
        it.copy(
            followers = it.followers?.copy(
                students =
                    it.followers.students?.update(index) {
                        it.copy(followState = model.followState)
                    },
            ),
        )
    }
    // The type string is the lowercase name of the target state: from UNFOLLOWED it is "followed",
    // from FOLLOWED or any other state it is "unfollowed".
    val responseResult =
        setRelationshipsUseCase.invoke(
            body =
                RelationshipsBodyEntity(
                    uId = model.id,
                    type =
                        if (previousFollowState ==
                            FollowState.UNFOLLOWED
                        ) {
                            FollowState.FOLLOWED.name.lowercase()
                        } else {
                            FollowState.UNFOLLOWED
                                .name
                                .lowercase()
                        },
                ),
            trackTag = getViewModelName(),
        )
    // On error both the model and the row return to previousFollowState, then a network error
    // snackbar is emitted.
    if (responseResult.isError) {
        model.followState = previousFollowState
        _state.update {
            it.copy(
                followers = it.followers?.copy(
                    students =
                        it.followers.students?.update(index) {
                            it.copy(
                                followState = model.followState,
                            )
                        },
                ),
            )
        }
        // The error background is used only while networkAvailable is true; offline the snackbar
        // keeps the default background.
        _uiAction.emit(
            RelationsUiAction.ShowSnackBar(
                SnackBarData(
                    message =
                        resourceProvider.getString(
                            CommonR.string.default_network_error_message,
                        ),
                    icon = SnackBarDefaults.iconError,
                    backgroundColor =
                        if (networkAvailable) {
                            SnackBarDefaults.backgroundColorError
                        } else {
                            SnackBarDefaults.backgroundColorDefault
                        },
                ),
            ),
        )
    }
    // A failed request has already been rolled back above and stops here. A success with null
    // data carries no message and goes on like any other success.
    if (!responseResult.isSuccessful) return
    // With the relationship stored, the student's attributes are refreshed by id, and the final
    // follow state is shown only after this call succeeds too.
    val updateResult =
        updateStudentAttributesInPlaceUseCase
            .invoke(
                model.id,
                getViewModelName(),
            )
    if (updateResult.isSuccessful) {
        // Success with null data emits nothing and leaves the model and row PENDING; non-null data
        // flips the state, e.g. FOLLOWED before the tap ends as UNFOLLOWED and UNFOLLOWED ends as
        // FOLLOWED.
        if ((updateResult as Response.Success).data != null) {
            model.followState =
                if (previousFollowState ==
                    FollowState.FOLLOWED
                ) {
                    FollowState.UNFOLLOWED
                } else if (previousFollowState ==
                    FollowState.UNFOLLOWED
                ) {
                    FollowState.FOLLOWED
                } else {
                    model.followState
                }
            // needToGetUserInfoOnDestroy is set on this confirmed path only; failures never raise
            // it.
            _state.update {
                it.copy(
                    followers = it.followers?.copy(
                        students =
                            it.followers.students?.update(index) {
                                it.copy(
                                    followState = model.followState,
                                )
                            },
                    ),
                    needToGetUserInfoOnDestroy = true,
                )
            }
            // Only a new follow gets a success snackbar, naming the student from whichever of name
            // and username are non-null; an unfollow ends silently.
            if (previousFollowState ==
                FollowState.UNFOLLOWED
            ) {
                _uiAction.emit(
                    RelationsUiAction.ShowSnackBar(
                        SnackBarData(
                            message =
                                resourceProvider.getString(
                                    CommonR.string.success_follow_message,
                                    utilProvider.getUserName(
                                        names =
                                            listOfNotNull(
                                                model.name,
                                                model.username,
                                            ).toTypedArray(),
                                        trackTag =
                                            getViewModelName(),
                                    ),
                                ),
                            icon = CommonR.drawable.ic_snackbar_person_add_black_24dp,
                            backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                        ),
                    ),
                )
            }
        }
    } else if (updateResult.isError) {
        // A failed refresh rolls back to previousFollowState and shows the same error snackbar,
        // even though the relationship request itself succeeded.
        model.followState = previousFollowState
        _state.update {
            it.copy(
                followers = it.followers?.copy(
                    students =
                        it.followers.students?.update(index) {
                            it.copy(
                                followState =
                                    model.followState,
                            )
                        },
                ),
            )
        }
        _uiAction.emit(
            RelationsUiAction.ShowSnackBar(
                SnackBarData(
                    message =
                        resourceProvider.getString(
                            CommonR.string.default_network_error_message,
                        ),
                    icon = SnackBarDefaults.iconError,
                    backgroundColor =
                        if (networkAvailable) {
                            SnackBarDefaults.backgroundColorError
                        } else {
                            SnackBarDefaults.backgroundColorDefault
                        },
                ),
            ),
        )
    }
}
