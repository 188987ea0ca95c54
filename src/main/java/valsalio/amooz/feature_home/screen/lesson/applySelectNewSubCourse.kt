/*
 * Handles choosing a sub-course. A locked course without preview or freemium access opens the
 * shop. A course whose preceding course's last session is not passed shows a lock snackbar.
 * Otherwise it shows loading, saves the app state and makes the course current.
 */
package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R as UiR
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_home.model.CourseAccessTypeModel
import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home.model.CourseModelState

internal suspend fun LessonViewModel.applySelectNewSubCourse(
     course: CourseModel?,
     preCourse: CourseModel?,
     courseId: Int
) {
    if ((course?.state == CourseModelState.LOCKED &&
                course.access_type != CourseAccessTypeModel.PREVIEW_BEFORE_PURCHASE &&
                course.access_type != CourseAccessTypeModel.FREEMIUM)) {
        // A locked course with a null purchasable does nothing.
        course.purchasable?.let { onOpenShop(it) }
    } else if (preCourse != null && preCourse.isLastSessionPassed != true) {
        _uiAction.emit(
            LessonUiAction.ShowSnackBar(
                SnackBarData(
                    resourceProvider.getString(UiR.string.firstReadPreCourse),
                    icon = UiR.drawable.ic_lock_black_24dp
                )
            )
        )
    } else {
        _state.update { currentState ->
            currentState.copy(loadingState = LoadingBoxState.Loading)
        }
        // With no selected course, main course 0 is stored, and the course id is stored as text.
        setAppStateUseCase.invoke(
            "SUB_COURSE",
            state.value.selectedCourse?.mainCourse ?: 0,
            courseId.toString(),
            getViewModelName()
        )
        // If courseId is not in allCourses, no course is switched and the loading state set above
        // is left as is.
        state.value.allCourses.find { it.id == courseId }?.let { newCourse ->
            setCurrentCourseUseCase.invoke(
                courseId = newCourse.id,
                fetchData = true,
                trackTag = getViewModelName()
            )
        }
    }
}
