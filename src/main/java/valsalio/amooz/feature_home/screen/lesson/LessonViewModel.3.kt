package valsalio.amooz.feature_home.screen.lesson

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.onSuccess
import valsalio.amooz.common.extension.update
import valsalio.amooz.common_domain.extension.getNeighbor
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_home.mapper.toCourseEntity
import valsalio.amooz.feature_home.mapper.toCourseModel
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.usecase.GetAnalyzedSubCourseUseCase
import valsalio.amooz.feature_home_domain.usecase.GetLessonUseCase

@HiltViewModel(assistedFactory = LessonViewModel.Factory::class)
class LessonViewModel @AssistedInject constructor(
    @Assisted val courseId: Int,
    private val getLessonUseCase: GetLessonUseCase,
    private val getLessonDetailUseCase: GetLessonDetailUseCase,
    private val getLessonDownloadError: GetLessonDownloadErrorUseCase,
    private val getNewLessonDownloadError: GetNewLessonDownloadErrorUseCase,
    private val getAnalyzedSubCourseUseCase: GetAnalyzedSubCourseUseCase,
    private val setSeenAllLessonUseCase: SetSeenAllLessonUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val scaleEffectFactory: ScaleEffectFactory,
    private val scaleEffect: ScaleEffect,
) : BaseViewModel() {
    private val _state = MutableStateFlow(LessonState())
    internal val state: StateFlow<LessonState> = _state.asStateFlow()
    var scrollToUnfinishedLessonJob: Job? = null


    private var getLessonsJob: Job? = null
    private fun setLessons(course: CourseEntity) {
        // Cancel the previous load so that only the most recent course writes lessons into state.
        getLessonsJob?.cancel()
        getLessonsJob = Launch {
            // This reads the lessons already in state before they are replaced, so it marks the
            // previous list as seen, not the list loaded below.
            setSeenAllLessonUseCase.invoke(
                courseId = course.id,
                lessonIds = state.value.lessons.map { it.id.toShort() },
                langNameAbb = course.language.langNameAbb
            )
            delay(2000)
            val needToLoad =
                getAppStateUseCase.invoke(course.id, getViewModelName())
                    .let { appStateEntity ->
                        appStateEntity?.value == AppStateKey.DISTRIBUTION_TEST_DONE
                    }
            // When the distribution test is done, the lessons come from the flow's own state
            // updates. The local list is then empty, so the detail loop below launches nothing.
            val lessons = if (needToLoad) {
                getLessonFlow(course)
                emptyList()
            } else getLessonUseCase.getLocalDao(course.id, getViewModelName())
            // progressInfo may be null. The neighbor lookup then matches on a null lessonId.
            val progress = course.progressInfo
            _state.update {
                it.copy(
                    selectedSubLesson = lessons.getNeighbor(progress?.lessonPosition) { lesson ->
                        lesson.id == progress?.lessonId
                    }.let(lessonModelMapper::toModel),
                    lessons = lessonModelMapper.toModel(lessons),
                    selectedCourse = toCourseModel(course)
                )
            }
            // Run this only after state holds the new lessons, so the scroll targets the current
            // list.
            scrollToUnfinishedLesson()
            // Each detail load gets its own coroutine. The 200 ms delays run at the same time, so
            // all loads start about 200 ms later rather than one after another.
            lessons.onEach { lesson ->
                Launch {
                    delay(200)
                    getLessonDetailUseCase.invoke(lesson)
                }
            }
        }
    }

    private suspend fun getLessonFlow(course: CourseEntity) {
        getLessonUseCase.invoke(
            course = course,
            viewModelScope = getViewModelName()
        )
            .distinctUntilChanged()
            .cancellable()
            .onSuccess {
                // The triple holds the lessons, then the course, then the loading-bar text.
                val lessons = it.first.let(lessonModelMapper::toModel)
                // Course progress is recomputed from the freshly mapped lessons rather than taken
                // from the emitted course.
                val course = it.second.let(::toCourseModel).updateProgress(lessons)
                _state.update { value ->
                    value.copy(
                        lessons = lessons,
                        loadingBarText = it.third,
                        needToShowLoadingBar = it.third.isNotEmpty(),
                        selectedCourse = course
                    )
                }
            }
            .onLoading {
                val msg = getString(Res.string.loading_lessons)
                // The generic loading text is shown only while no lessons have arrived. Otherwise
                // the existing bar text is kept.
                if (it.first.isEmpty())
                    _state.update { value ->
                        value.copy(
                            needToShowLoadingBar = true,
                            loadingBarText = msg,
                            selectedCourse = toCourseModel(course)
                        )
                    }
                else
                    _state.update { value ->
                        value.copy(
                            needToShowLoadingBar = true,
                            selectedCourse = toCourseModel(course)
                        )
                    }
            }
            .onError {
            }
    }

    fun selectNewSubCourse(courseId: Int) {
        // Choosing the course that is already selected only closes the list and the popup, with no
        // reload.
        val isCurrent = state.value.selectedCourse?.id == courseId
        if (isCurrent) {
            _state.update {
                it.copy(
                    needToShowSubCourseList = false,
                    showChooseSubCoursePopUp = false
                )
            }
            return
        }
        val previous = state.value.allCourses.getNeighbor(byOffset = -1) { model -> model.id == courseId }
        val selected = state.value.allCourses.firstOrNull { it.id == courseId }
        Launch {
            // If the id is not in allCourses, state is still updated, with a null current
            // sub-lesson.
            if (selected != null) {
                getLocalDao(courseId)
                    .value
                    ?.filterNotNull()
                    ?.onEach {
                        _state.update { value ->
                            value.copy(
                                currentSubLesson = selected,
                                previousSubLesson = previous
                            )
                        }
                    }?.collectIn(viewModelScope)
            } else {
                _state.update {
                    it.copy(
                        currentSubLesson = selected,
                        previousSubLesson = previous
                    )
                }
            }
        }
    }

    fun setCourseLastProgress(courseId: Int) {
        // Look in allCourses first. Fall back to selectedCourse only when its id matches. In that
        // case index stays -1, which sends the later update to selectedCourse.
        var course = _state.value.allCourses.firstOrNull { it.id == courseId }
        val index = _state.value.allCourses.indexOf(course)
        if (course == null)
            if (state.value.selectedCourse?.id == courseId) {
                course = state.value.selectedCourse
            }
        if (course != null)
            Launch {
                delay(100)
                // Progress is stored as a string under this key, with the cache also set.
                setAppStateUseCase.invoke(
                    "COURSE_LAST_PROGRESS",
                    courseId,
                    course.progress.toString(),
                    getViewModelName(),
                    setCache = true
                )
                if (index > -1) {
                    _state.update { value ->
                        value.copy(
                            allCourses = value.allCourses.update(index) {
                                it.copy(
                                    progress = it.progress
                                )
                            }
                        )
                    }
                } else {
                    _state.update { value ->
                        value.copy(
                            selectedCourse = value.selectedCourse?.copy(
                                progress = value.selectedCourse.progress
                            )
                        )
                    }
                }
            }
    }

    @JvmOverloads
    fun onSelectSubCourseRequest(scrollToNext: Boolean = false) {
        _state.update {
            it.copy(
                showChooseSubCoursePopUp = true
            )
        }
        _state.update {
            it.copy(
                loadingBoxState = LoadingBoxState.Loading
            )
        }
        Launch {
            val course = getAnalyzedSubCourseUseCase.invoke(
                state.value.selectedCourse?.let(::toCourseEntity),
                getViewModelName()
            )
            val current = course.activeCourse?.let(::toCourseModel)
            // Inside the else branch below, haveSubCourses is true. So this is true exactly when
            // the list is non-empty, and it picks Success or Error.
            val needToShowSubCourseList =
                course.haveSubCourses == course.currentSubCourseList.isNotEmpty()
            // A course without sub-courses closes the popup and ends loading as Success.
            if (course.haveSubCourses.not())
                _state.update {
                    it.copy(
                        showChooseSubCoursePopUp = false,
                        loadingBoxState = LoadingBoxState.Success
                    )
                }
            else {
                var currentToShow = current
                // First show the selected course as current. After 1000 ms, move to the entry at
                // offset +1.
                if (scrollToNext) {
                    // Show the selected course first, then move to the next one after a pause
                    _state.update {
                        it.copy(
                            allCourses = course.currentSubCourseList.let(::toCourseModel)
                                .toImmutableList(),
                            needToShowSubCourseList = course.needToShowSubCourseList,
                            currentSubLesson = state.value.selectedCourse,
                            loadingBoxState = if (needToShowSubCourseList) LoadingBoxState.Success
                            else LoadingBoxState.Error
                        )
                    }
                    // If there is no next entry, keep the active course.
                    currentToShow = course.currentSubCourseList.getNeighbor(
                        byOffset = 1
                    ) {
                        it.id == state.value.selectedCourse?.id
                    }
                        ?.let(::toCourseModel)
                        ?: currentToShow
                    delay(1000)
                }
                _state.update {
                    it.copy(
                        allCourses = course.currentSubCourseList.let(::toCourseModel)
                            .toImmutableList(),
                        needToShowSubCourseList = course.needToShowSubCourseList,
                        currentSubLesson = currentToShow,
                        loadingBoxState = if (needToShowSubCourseList) LoadingBoxState.Success
                        else LoadingBoxState.Error
                    )
                }
            }
        }
    }

    private fun scrollToUnfinishedLesson() {
        // Only one scroll job runs at a time. An earlier one is cancelled before the new one
        // starts.
        scrollToUnfinishedLessonJob?.cancel()
        scrollToUnfinishedLessonJob = null
        scrollToUnfinishedLessonJob = scrollToUnfinishedLessonUnSafe()
    }
}
