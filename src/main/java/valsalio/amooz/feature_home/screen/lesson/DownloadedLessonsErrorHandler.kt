package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors during downloaded lessons collection.
 */
internal class DownloadedLessonsErrorHandler {
    /**
     * Handles an error during downloaded lessons collection by ignoring it.
     *
     * @param collector The collector of the failed flow
     * @param e The exception that occurred
     */
    suspend fun handle(collector: FlowCollector<String?>, e: Throwable) {
    }
}
