package valsalio.amooz.feature_student.screen.relations

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.extension.update
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.StudentRelationshipsModel
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity

internal class RelationsScreenViewModel : BaseViewModel() {

    /**
     * With no replay, actions emitted while nothing collects are dropped.
     */
    private val _uiAction: MutableSharedFlow<RelationsUiAction> =
        MutableSharedFlow()

    val uiAction = _uiAction.asSharedFlow()


    /**
     * Mutates model in place and mirrors its state into followings.students at index, so index
     * must be model's position in that list.
     */
    fun updateFollowingState(model: StudentRelationshipsModel, index: Int) {
        viewModelScope.launch {
            // A request for this row is already in flight. Ignoring the tap keeps a second toggle
            // from being sent.
            if (model.followState == FollowState.PENDING) return@launch
            // Kept to choose the server operation, to compute the final state and to restore the
            // row on failure.
            val oldState = model.followState
            // Show the pending state until the server answers
            model.followState = when (model.followState) {
                FollowState.FOLLOWED -> FollowState.PENDING
                FollowState.UNFOLLOWED -> FollowState.PENDING
                else -> model.followState
            }
             _state.update {
                it.copy(
                    followings = it.followings?.copy(
                        students = it.followings.students?.update(index) {
                            it.copy(followState = model.followState)
                        },
                    )
                )
            }

            // The operation follows the state before the tap: UNFOLLOWED sends "followed", any
            // other state sends "unfollowed".
            val response = setRelationshipsUseCase(
                RelationshipsBodyEntity(
                    teacherId = model.id,
                    operation = if (oldState == FollowState.UNFOLLOWED) "followed" else "unfollowed"
                ), getViewModelName()
            )
                // The request failed, so the pre-tap state is put back to take the row out of
                // PENDING, then the error is shown.
                if (response.isError()){
                    (response as Response.Error).message
                    model.followState = oldState
                    _state.update {
                        it.copy(
                            followings = it.followings?.copy(
                                students = it.followings.students?.update(index) {
                                    it.copy(followState = model.followState)
                                },
                            )
                        )
                    }
                    // The snackbar uses the error color only while the network is up. Offline it
                    // uses the default color.
                    _uiAction.emit(
                        RelationsUiAction.ShowSnackBar(
                            SnackBarData(
                                title = resourceProvider.getString(R.string.default_network_error_message),
                                iconRes = SnackBarDefaults.iconError,
                                background = if (networkAvailable) SnackBarDefaults.backgroundColorError else SnackBarDefaults.backgroundColorDefault,
                            )
                        )
                    )
                }
            if (!response.isSuccessful) return@launch
            val responseMessage =
                (response as Response.Success).data ?: return@launch
            // The row flips only after this refresh succeeds, not on the relationship call alone.
            val responseFollowingState = updateStudentAttributesInPlaceUseCase(
                model.id, getViewModelName()
            )
            if (responseFollowingState.isSuccessful){
                val responseData = (responseFollowingState as Response.Success).data ?: return@launch
                // Derived from oldState, not the current PENDING value: FOLLOWED becomes
                // UNFOLLOWED and UNFOLLOWED becomes FOLLOWED.
                model.followState = when (oldState) {
                    FollowState.FOLLOWED -> FollowState.UNFOLLOWED
                    FollowState.UNFOLLOWED -> FollowState.FOLLOWED
                    else -> model.followState
                }
                _state.update {
                    it.copy(
                        followings = it.followings?.copy(
                            students = it.followings.students?.update(index) {
                                it.copy(followState = model.followState)
                            },
                        ),
                        isFollowingChanged = true,
                    )
                }
                // Only a new follow gets a success snackbar. An unfollow completes without one.
                if (oldState == FollowState.UNFOLLOWED){
                    _uiAction.emit(
                        RelationsUiAction.ShowSnackBar(
                            SnackBarData(
                                title = resourceProvider.getString(R.string.success_follow_message, utilProvider.getUserName(arrayOf(model.name,model.username),getViewModelName())),
                                iconRes = R.drawable.ic_snackbar_person_add_black_24dp,
                                background = SnackBarDefaults.backgroundColorSuccess,
                            )
                        )
                    )
                }
            } else {
                responseFollowingState as Response.Error
                if (!responseFollowingState.isError()) return@launch
                responseFollowingState.message
                // The refresh failed, so the row is rolled back as for a failed relationship call.
                model.followState = oldState
                _state.update {
                    it.copy(
                        followings = it.followings?.copy(
                            students = it.followings.students?.update(index) {
                                it.copy(followState = model.followState)
                            },
                        )
                    )
                }
                _uiAction.emit(
                    RelationsUiAction.ShowSnackBar(
                        SnackBarData(
                            title = resourceProvider.getString(R.string.default_network_error_message),
                            iconRes = SnackBarDefaults.iconError,
                            background = if (networkAvailable) SnackBarDefaults.backgroundColorError else SnackBarDefaults.backgroundColorDefault,
                        )
                    )
                )
            }
        }
    }


}
