package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.feature_home.model.LessonDownloadState

/**
 * Collects downloaded lessons and updates UI state accordingly.
 *
 * @param viewModel The ViewModel to update lesson download state on
 */
internal class DownloadedLessonsCollector(
    private val viewModel: LessonViewModel,
) : FlowCollector<String?> {
    /**
     * Processes a list of downloaded lesson IDs and updates their UI state.
     *
     * @param value Space-separated string of lesson IDs
     */
    override suspend fun emit(value: String?) {
        // Splits on single spaces and drops tokens that are not integers, so "12 x 7" marks
        // lessons 12 and 7. Null or empty input changes nothing.
        value?.split(" ")?.mapNotNull { it.toIntOrNull() }?.forEach {
            viewModel.updateLessonDownloadUiState(it, LessonDownloadState.Downloaded)
        }
    }
}
