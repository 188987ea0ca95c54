package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toProfileModel
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.grayLog.collector.api.GrayLogSettings

/**
 * Handles successful user profile loading during initialization.
 *
 * @param viewModel The ViewModel to update state on
 */
internal class UserProfileSuccessHandler(
    private val viewModel: LessonViewModel,
) {
    /**
     * Handles successful profile loading and updates the state.
     *
     * @param data The response data
     * @param profile The profile entity
     */
    suspend fun handle(data: Response.Success<ProfileEntity?>, profile: ProfileEntity) {
        // Phone and email are copied to the log metadata only when extra log data is set. When it
        // is null, this step is skipped.
        GrayLogSettings.extraDataLog?.apply {
            this.phone = profile.phone
            this.email = profile.email
        }
        // The profile is mapped to the UI model before it is stored. The other fields are copied
        // from the current state value.
        viewModel._state.update {
            viewModel.state.value.copy(
                profileModel = profile.toProfileModel()
            )
        }
    }
}
