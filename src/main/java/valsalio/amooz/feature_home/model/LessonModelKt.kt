@file:JvmName("LessonModelKt")

package valsalio.amooz.feature_home.model

fun LessonDownloadState.getProgress(): Float {
    // A non-positive resource count yields a near-zero progress instead of dividing by zero
    return if (this is LessonDownloadState.Downloading)
        // For example, 3 of 4 resources gives 0.75; any non-downloading state gives 0.
        downloadedCount.toFloat() / (resourcesCount.takeIf { it > 0 } ?: Int.MAX_VALUE)
    else 0f
}
