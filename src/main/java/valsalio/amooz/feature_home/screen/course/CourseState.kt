/*
 * Holds the course screen's state as one immutable value; all fields are vals, so a change means
 * building a new instance, such as with copy.
 */
package valsalio.amooz.feature_home.screen.course

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_home.model.CourseModel

/**
 * Defaults give an empty course list, no selected course, an expanded id of -1, the Loading state
 * and no general setting.
 */
data class CourseState(
    val allCourses: ImmutableList<CourseModel> = persistentListOf(),
    val selectedCourse: CourseModel? = null,
    val expandedCourseId: Int = -1,
    val loadingState: LoadingBoxState = LoadingBoxState.Loading,
    val generalSetting: CommonSettingModel? = null

)
