package valsalio.amooz.feature_onboarding_data.repository

import javax.inject.Inject
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.mapper.toServerExceptionMessageEntity
import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.repository.OnboardingDataProvider
import valsalio.amooz.feature_onboarding_data.mapper.toOnboardingAnswerDto
import valsalio.amooz.feature_onboarding_data.mapper.toOnboardingEntity
import valsalio.amooz.feature_onboarding_data.model.OnboardingDto
import valsalio.amooz.feature_onboarding_domain.model.OnboardingAnswerEntity
import valsalio.amooz.feature_onboarding_domain.model.OnboardingEntity
import valsalio.amooz.feature_onboarding_domain.repository.OnboardingRepository

class OnboardingRepositoryImpl @Inject constructor(
    private val onboardingDataProvider: OnboardingDataProvider
) : OnboardingRepository {

    override suspend fun getOnboarding(trackTag: String): Response<List<OnboardingEntity>> {
        // The payload is read as an array of OnboardingDto, then turned into a list before mapping
        // to entities.
        val result = onboardingDataProvider.getOnboarding(
            Array<OnboardingDto>::class.java,
            getTrackTag(trackTag)
        )
        // The casts below assume a successful result is always DataState.Success and any other
        // result is DataState.Error.
        return if (result.isSuccessful()) {
            val onboardingList = (result as DataState.Success).data.toList().toOnboardingEntity()
            Response.Success(onboardingList)
        } else {
            (result as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun setOnboardingAnswer(
        answer: OnboardingAnswerEntity,
        trackTag: String
    ): Response<ServerExceptionMessageEntity> {
        // The reply is read as an array of server messages, even though only one is used.
        val result = onboardingDataProvider.setOnboardingAnswer(
            answer.toOnboardingAnswerDto(),
            Array<ServerExceptionMessageDto>::class.java,
            getTrackTag(trackTag)
        )
        return if (result.isSuccessful()) {
            // Only the first message is kept; an empty array still succeeds with a null entity.
            val entity = (result as DataState.Success).data.firstOrNull()?.toServerExceptionMessageEntity()
            Response.Success(entity) as Response<ServerExceptionMessageEntity>
        } else {
            (result as DataState.Error).exception.toResponseModelException()
        }
    }

}
