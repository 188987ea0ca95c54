/*
 * Applies a successful, non-null profile response to the view model's state, as a suspending
 * function value rather than a flow collector. The mapped profile fills both myUserDetail and
 * myProfile. isMySelf is true only when the entity's id equals the userId given at construction.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toProfileModel
import valsalio.amooz.feature_student_domain.model.ProfileEntity

class OtherProfileDataUpdater(
    private val model: OtherProfileViewModel,
    private val userId: Int,
) : suspend (Response<ProfileEntity?>) -> Unit {
    override suspend fun invoke(response: Response<ProfileEntity?>) {
        if (response.isSuccessful()) {
            (response as Response.Success<ProfileEntity?>).data?.let { entity ->
                model._state.update { state ->
                    state.copy(
                        isMySelf = entity.id == userId,
                        myUserDetail = entity.toProfileModel(),
                        myProfile = entity.toProfileModel()
                    )
                }
            }
        }
    }

}
