/*
 * Holds in one data class the state of a lesson view: lesson and course lists, course selection
 * and sub-course flags, loading and download-dialog content, profile, streak, gem and energy
 * values. List fields use immutable lists that default to empty persistent lists. A new instance
 * starts in the loading state, with no selected, active or current course, lesson or session.
 */
package valsalio.amooz.feature_home.screen.lesson

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home.model.EnergyModel
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_student.model.ProfileModel

/**
 * isProduction is the only parameter without a default, so every construction must pass it. All
 * fields are read-only except lessonId and sessionId, which are var and can be reassigned on an
 * existing instance. Because they are constructor properties, they take part in equals and
 * hashCode, so reassigning them changes how that instance compares.
 */
data class LessonState(
    val allLessons: ImmutableList<LessonModel> = persistentListOf(),
    val allCourses: ImmutableList<CourseModel> = persistentListOf(),
    val selectedCourse: CourseModel? = null,
    val parentTitle: String? = null,
    val parentSubCourses: ImmutableList<Int>? = null,
    val activeCourse: CourseModel? = null,
    val courseLoaded: Boolean = false,
    val needToShowSubCourseList: Boolean = false,
    val isSelectSubCourseMode: Boolean = false,
    val haveSubCourses: Boolean = false,
    val isFromCourse: Boolean = false,
    val courseContentCompletionTitle: String? = null,
    val courseContentCompletionProgress: Float = 0f,
    val isOnboardingCourseLoading: Boolean = false,
    val isProduction: Boolean,
    val lastActiveItemIndex: Int = 0,
    val negativeScrollPosition: Int = 0,
    val loadingState: LoadingBoxState = LoadingBoxState.Loading,
    val loadingLessonId: Int? = null,
    val loadingSessionId: Int? = null,
    val currentLesson: LessonModel? = null,
    val currentSession: SessionModel? = null,
    val downloadDeleteDialogContent: DownloadDialogContent = DownloadDialogContent(),
    val downloadCancelDialogContent: DownloadDialogContent = DownloadDialogContent(),
    val showReportFlag: Boolean = false,
    val profileModel: ProfileModel? = null,
    val userGemCount: Int = 0,
    val streakDays: Int = 0,
    val streakEnabled: Boolean = false,
    val showStreakBadge: Boolean = true,
    val isDirectPurchaseSafe: Boolean = false,
    val generalSetting: CommonSettingModel? = null,
    val energyModel: EnergyModel? = null,
    val isEnergyActiveForCurrentCourse: Boolean = false,
    val loadingEnergyConsumption: Boolean = false,
    val noEnergyBottomSheetState: BottomSheetDialogState = BottomSheetDialogState(),
    var lessonId: Int? = null,
    var sessionId: Int? = null
)
