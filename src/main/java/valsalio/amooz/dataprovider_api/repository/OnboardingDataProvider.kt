/*
 * Declares the onboarding steps: checking whether onboarding is needed, loading its content,
 * submitting answers and running a vocabulary examination, with typed results in DataState.
 */
package valsalio.amooz.dataprovider_api.repository

import valsalio.amooz.dataprovider_api.DataState

interface OnboardingDataProvider {
    /**
     * Returns a plain Boolean rather than a DataState.
     */
    suspend fun needOnboarding(trackTag: String): Boolean
    suspend fun <T> getOnboarding(classOfT: Class<T>, trackTag: String): DataState<T>
    suspend fun <T> setOnboardingAnswer(
        request: Any?,
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T>
    suspend fun <T> vocabExamination(
        request: Any?,
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T>
}
