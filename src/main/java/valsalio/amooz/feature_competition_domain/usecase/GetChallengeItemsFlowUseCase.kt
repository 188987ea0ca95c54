/*
 * Wraps the challenge repository's item flow in one injectable, invokable step, so callers pass
 * only a track tag and collect the Response stream.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.ChallengeItemEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Singleton
class GetChallengeItemsFlowUseCase @Inject constructor(var repo: ChallengeRepository) {
    /**
     * The caller's tag goes through getTrackTag before it reaches the repository.
     */
    operator fun invoke(trackTag: String): Flow<Response<List<ChallengeItemEntity>>> =
        repo.getChallengeItemsFlow(getTrackTag(trackTag))
}
