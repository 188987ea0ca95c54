/*
 * Adapts OnboardingApi to OnboardingRemoteDataSource. Onboarding content comes back as a
 * BaseModel, while answers and the vocabulary examination request go out as untyped bodies and
 * return untyped results, with nothing added or caught here.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import javax.inject.Inject
import valsalio.amooz.dataprovider.remote.OnboardingApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.OnboardingRemoteDataSource
import valsalio.amooz.dataprovider_api.model.BaseModel

class RemoteOnboardingDataSourceImpl @Inject constructor(private val api: OnboardingApi) :
    OnboardingRemoteDataSource {

    override suspend fun getOnboarding(): BaseModel {
        return api.getOnboarding()
    }

    override suspend fun sendOnboardingAnswer(answer: Any?): Any {
        return api.sendOnboardingAnswer(answer)
    }

    override suspend fun vocabExamination(request: Any?): Any {
        return api.vocabExamination(request)
    }
}
