/*
 * Backs the course screen: it loads the course list through a use case, picks the course shown up
 * front, and publishes the remaining courses, each with its stored progress, as an immutable list
 * in one StateFlow. One-off events go out through a SharedFlow: opening the shop, reporting a
 * selection and showing a snackbar. Construction launches two coroutines, one reading general
 * settings on the IO dispatcher and one loading the list. A successful payment result reruns the
 * same load.
 */
package valsalio.amooz.feature_home.screen.course

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.TransactionResult
import valsalio.amooz.common_domain.model.toTransactionResult
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_home.mapper.toCourseModel
import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home_domain.usecase.GetCourseListUseCase
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase
import valsalio.amooz.log.log

class CourseViewModel @Inject constructor(
    private val getCourseListUseCase: GetCourseListUseCase,
    private val setCurrentCourseUseCase: SetCurrentCourseUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
) : BaseViewModel() {
    private val _state = MutableStateFlow(CourseState())
    internal val state: StateFlow<CourseState> = _state

    /**
     * Created without replay or buffer, so an event emitted while nothing collects uiAction is
     * dropped rather than queued.
     */
    private val _uiAction = MutableSharedFlow<CourseUiAction>()
    internal val uiAction: SharedFlow<CourseUiAction> = _uiAction.asSharedFlow()

    init {
        getGeneralSetting()
        getData()
    }

    /**
     * Runs on the IO dispatcher; if nothing is stored under the key, the state gets a fresh
     * CommonSettingModel default.
     */
    private fun getGeneralSetting() = viewModelScope.launch(Dispatchers.IO) {
        _state.update {
            it.copy(
                generalSetting = getAppStateUseCase(
                    clazz = CommonSettingModel::class.java,
                    key = "GENERAL_SETTING",
                    trackTag = getViewModelName(),
                    defaultValue = CommonSettingModel()
                )
            )
        }
    }

    /**
     * Only a result that maps to SUCCESS reloads the list; any other result is ignored. A parse or
     * mapping exception is logged and swallowed, so the screen state stays as it was.
     */
    fun onReturnPaymentResult(json: String) = viewModelScope.launch {
        try {
            when (PaymentResultNavType.NavigationType.parseValue(json).result.toTransactionResult()) {
                TransactionResult.SUCCESS -> {
                    getData()
                }

                else -> {}
            }
        } catch (e: Exception) {
            log(e.message, tag = "onPaymentResult")
        }
    }


    fun getData() {
        viewModelScope.launch {
            // Switches the box to loading before the fetch, so a reload after payment shows
            // loading again.
            _state.emit(state.value.copy(loadingState = LoadingBoxState.Loading))
            val result = getCourseListUseCase(getViewModelName())
            if (result.isSuccessful()) {
                (result as Response.Success).data?.let { list ->
                    // the selected course, or its main course when it belongs to one
                    val frontCourse = list.let { courses ->
                        courses.firstOrNull { it.selected }?.let { selected ->
                            selected.mainCourse?.let { mainId ->
                                courses.firstOrNull { it.id == mainId } ?: selected
                            } ?: selected
                        }
                    }
                    // Set before the list is filtered, because the filter below reads
                    // selectedCourse back from state.value.
                    _state.update {
                        it.copy(
                            selectedCourse = frontCourse?.toCourseModel(),
                        )
                    }
                    // Drops the front course and every course that has a mainCourse. Example:
                    // course 5 is selected and has mainCourse 2, and the list also holds course 1.
                    // The front course becomes 2, course 5 is dropped as a sub-course, and
                    // allCourses holds only course 1. If no course is selected, selectedCourse is
                    // null and only sub-courses are removed.
                    val listMapped = list.filterNot {
                        it.id == state.value.selectedCourse?.id || it.mainCourse != null
                    }.map { course ->
                        course.toCourseModel(getCourseLastProgress(course.id))
                    }
                    // Keeps the loading state for 400 ms after mapping, then publishes the list
                    // and Success in one update.
                    delay(400)
                    _state.update {
                        it.copy(
                            allCourses = listMapped.toImmutableList(),
                            loadingState = LoadingBoxState.Success
                        )
                    }
                }
            }
            // On error the previous course lists stay in state; only the loading box switches to
            // Error, and the message is shown if one is present.
            if (result.isError()) {
                _state.update { it.copy(loadingState = LoadingBoxState.Error) }
                (result as Response.Error).message.showMessage()
            }
        }
    }

    fun onPurchaseCourse(productId: Int?) = viewModelScope.launch {
        _uiAction.emit(
            CourseUiAction.OpenShopping(
                shoppingNavType = ShoppingNavType(
                    type = ShoppingTypeModel.NONE,
                    productId = productId
                )
            )
        )
    }

    /**
     * A missing stored value falls back to "0", so a course with no saved progress maps to 0.
     */
    private suspend fun getCourseLastProgress(courseID: Int): Int = (getAppStateUseCase(
        key = "COURSE_LAST_PROGRESS",
        key2 = courseID,
        trackTag = getViewModelName()
    ) ?: "0").toInt()

    fun onSelectCourse(course: CourseModel) {
        viewModelScope.launch {
            // The current course is persisted only when it differs from the one in state. Even so,
            // the state update and the CourseSelected event happen on every tap, and
            // expandedCourseId is reset to -1.
            if (course.id != state.value.selectedCourse?.id) {
                setCurrentCourseUseCase(
                    courseId = course.id,
                    fetchData = false,
                    trackTag = getViewModelName()
                )
            }
            _state.update { it.copy(selectedCourse = course, expandedCourseId = -1) }
            _uiAction.emit(CourseUiAction.CourseSelected(course))
        }
    }

    /**
     * A null message shows no snackbar.
     */
    private fun String?.showMessage() {
        this?.let {
            viewModelScope.launch {
                _uiAction.emit(CourseUiAction.ShowSnackBar(SnackBarData(message = it)))
            }
        }
    }
}
