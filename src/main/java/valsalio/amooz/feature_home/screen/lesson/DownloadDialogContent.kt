/*
 * Holds the state of a download dialog: whether it shows, the optional lesson and its URL list. By
 * default it is hidden and empty.
 */
package valsalio.amooz.feature_home.screen.lesson

import valsalio.amooz.feature_home.model.LessonModel

data class DownloadDialogContent(
    val isVisible: Boolean = false,
    val lesson: LessonModel? = null,
    val urls: List<String> = emptyList()
)
