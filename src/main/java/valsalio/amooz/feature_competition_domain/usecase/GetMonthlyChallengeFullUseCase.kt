/*
 * Joins the latest challenge with its matching item into one Flow built from two
 * ChallengeRepository flows; combine re-runs the lambda whenever either source emits, once both
 * have emitted at least once. A result is built only when both responses succeed; otherwise the
 * challenge error is reported before the item error, and any other mix becomes a generic error.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.util.getDaysBetweenTwoDates
import valsalio.amooz.feature_competition_domain.model.ChallengeEntity
import valsalio.amooz.feature_competition_domain.model.ChallengeFullEntity
import valsalio.amooz.feature_competition_domain.model.ChallengeItemEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Singleton
class GetMonthlyChallengeFullUseCase @Inject constructor(
    var repo: ChallengeRepository
) {
    operator fun invoke(trackTag: String): Flow<Response<ChallengeFullEntity>> {
        return combine(
            repo.getChallenges(getTrackTag(trackTag)),
            repo.getChallengeItemsFlow(getTrackTag(trackTag))
        ) { challengesResponse: Response<List<ChallengeEntity>>, itemsResponse: Response<List<ChallengeItemEntity>> ->

            if (challengesResponse is Response.Success && itemsResponse is Response.Success) {
                // latest challenge is the one with the highest id
                val challenges = challengesResponse.data
                // Null ids count as 0, so with ids 3, null and 7 the challenge with id 7 is
                // picked; an empty or null list gives null.
                val challenge = challenges?.maxByOrNull { it.id ?: 0 }
                val items = itemsResponse.data
                val item = items?.find { it.id == challenge?.challengeItem }
                // dayLeft falls back to 0 when getDaysBetweenTwoDates returns null, while duration
                // keeps a null as is.
                val challengeItem = item?.copy(
                    dayLeft = getDaysBetweenTwoDates(item.currentDate, item.endDate) ?: 0,
                    duration = getDaysBetweenTwoDates(item.startDate, item.endDate)
                )

                // Success is returned even when the challenge or its item is null.
                Response.Success(ChallengeFullEntity(challenge, challengeItem))

            } else if (challengesResponse is Response.Error) Response.Error(challengesResponse.message)
            else if (itemsResponse is Response.Error) Response.Error(itemsResponse.message)
            else Response.Error("unKnownError")
        }
    }
}
