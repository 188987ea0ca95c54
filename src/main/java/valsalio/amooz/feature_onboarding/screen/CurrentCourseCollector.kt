/*
 * Collects course responses and copies the course's parent title, title, image URL and description
 * into the onboarding view model's state as course name, sub-course name, image and description.
 */
package valsalio.amooz.feature_onboarding.screen

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.CourseEntity

class CurrentCourseCollector(private val viewModel: OnboardingViewModel): FlowCollector<Response<CourseEntity>> {
    override suspend fun emit(value: Response<CourseEntity>) {
        // Unsuccessful responses are ignored, and a success with null data leaves the state
        // unchanged.
        if (value.isSuccessful) {
            viewModel._state.update {
                (value as Response.Success<CourseEntity>).data?.let { course ->
                    it.copy(
                        courseName = course.parentTitle,
                        subCourseName = course.title,
                        subCourseImage = course.imageUrl,
                        subCourseDescription = course.description,
                    )
                } ?: it
            }
        }
    }

}
