/*
 * Applies a successfully fetched current course to the lesson screen state and decides whether the
 * existing lesson list can be kept. It looks up the course's purchasable product and whether the
 * user owns it, then compares the new course with the one already selected. A single state update
 * writes lessons, sub-courses, progress and energy. Afterwards it requests a sub-course pick,
 * settles the loading box, or sets Loading and calls setLessons.
 */
package valsalio.amooz.feature_home.screen.lesson

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.extension.replaces
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home.mapper.toCourseModel
import valsalio.amooz.feature_home.model.EnergyModel
import valsalio.amooz.feature_home_domain.model.CourseAccessTypeEntity
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.log.log

internal class CurrentCourseSuccessHandler(
    private val viewModel: LessonViewModel,
    private val needOnboarding: Boolean,
) {
    suspend operator fun invoke(
        resource: Response.Success<CourseEntity>,
        data: CourseEntity,
    ) {
        resource.log(
            "getCurrentCourse: dataSource ${resource.dataSource} isNextLoading: ${resource.isNextLoading}",
            tag = "okhttp tag",
        )
        // This is read before the state update replaces selectedCourse, so it holds the previously
        // shown course id; the id is also stored on the view model.
        val lastLoadedCourseId =
            viewModel.state.value.selectedCourse?.id
                .also { viewModel.lastCourseIdForLessons = it }
        // Sub-courses are offered only for a top-level course (no mainCourse) that has at least
        // one sub-course.
        val shouldLoadSubCourses =
            data.mainCourse == null && data.subCourses?.isNotEmpty() == true
        val purchasableId = data.purchasable
        if (purchasableId != null) {
            viewModel.selectedCoursePurchasable =
                viewModel.getPurchasableUseCase(
                    productID = purchasableId,
                    trackTag = viewModel.getViewModelName(),
                )
        }
        // Ownership falls back to false when no purchasable is set or the lookup yields null.
        val hasUserThisProduct =
            viewModel.selectedCoursePurchasable
                ?.run { id }
                ?.let {
                    viewModel.doIHaveProductUseCase(
                        productID = it,
                        trackTag = viewModel.getViewModelName(),
                    )
                }
                ?: false
        // True when the old course had a state whose name differs from the new one, or when AI
        // availability differs; a null old state alone does not count.
        val courseIdChanged =
            (
                viewModel.state.value.selectedCourse?.state != null &&
                    viewModel.state.value.selectedCourse?.state?.name != data.state.name
            ) ||
                viewModel.state.value.selectedCourse?.isAiAvailable != data.isAiAvailable
        // Progress comes as a percentage and is scaled to 0–1, e.g. 45 becomes 0.45 and a missing
        // value gives 0.
        viewModel._state.update { current ->
            current.copy(
                allLessons = if (lastLoadedCourseId == data.id && !courseIdChanged) {
                    // Same course id with no state or AI change, so the lessons already loaded are
                    // kept.
                    current.allLessons.toImmutableList()
                } else {
                    // Otherwise the list starts empty, so lessons from the previous course are not
                    // shown.
                    persistentListOf()
                },
                courseLoaded = true,
                needToShowSubCourseList = shouldLoadSubCourses,
                haveSubCourses = shouldLoadSubCourses,
                selectedCourse = data.toCourseModel(),
                parentTitle = data.parentTitle,
                parentSubCourses = data.siblingCourses?.toImmutableList(),
                courseContentCompletionProgress = data.progressLabel?.progress?.let { it / 100f } ?: 0f,
                courseContentCompletionTitle =
                    data.progressLabel?.label?.replaces(
                        arrayOf("٪", "%"),
                        viewModel.utilProvider.getTimeDifferenceInWords(
                            dateTimeString = data.progressLabel?.arrivalDate,
                            trackTag = viewModel.getViewModelName(),
                        ),
                    ),
                energyModel =
                    current.energyModel?.copy(
                        purchasableName = viewModel.selectedCoursePurchasable?.title.orEmpty(),
                        isInfinite = hasUserThisProduct,
                    ) ?: EnergyModel(
                        isInfinite = hasUserThisProduct,
                    ),
            )
        }
        // allLessons is read after the update above, so it is non-empty only when the lessons were
        // kept.
        if ((
                shouldLoadSubCourses ||
                    (
                        lastLoadedCourseId == data.id &&
                            viewModel.state.value.allLessons
                                .isNotEmpty()
                    )
            ) &&
            !courseIdChanged
        ) {
            if (shouldLoadSubCourses) {
                viewModel.onSelectSubCourseRequest()
            } else {
                viewModel._state.update {
                    it.copy(
                        loadingState =
                            if (needOnboarding) {
                                LoadingBoxState.Loading
                            } else if (resource.isNextLoading &&
                                resource.dataSource == Response.DataSource.DB
                            ) {
                                LoadingBoxState.Loading
                            } else {
                                LoadingBoxState.Success
                            },
                    )
                }
            }
        } else {
            // Loading is set before setLessons is handed the whole course to rebuild the list.
            viewModel._state.update { it.copy(loadingState = LoadingBoxState.Loading) }
            viewModel.setLessons(data)
        }
    }
}
