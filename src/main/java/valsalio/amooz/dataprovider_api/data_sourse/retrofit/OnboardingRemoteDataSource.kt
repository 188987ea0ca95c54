/*
 * Declares network calls that load onboarding content, send an answer and run a vocabulary
 * examination.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import valsalio.amooz.dataprovider_api.model.BaseModel

interface OnboardingRemoteDataSource {
    suspend fun getOnboarding(): BaseModel
    suspend fun sendOnboardingAnswer(answer: Any?): Any?
    suspend fun vocabExamination(request: Any?): Any?
}
