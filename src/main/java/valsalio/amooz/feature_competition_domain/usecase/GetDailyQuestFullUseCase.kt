/*
 * Returns the repository's daily-quest Flow for a trackTag normalised by getTrackTag, with
 * useOnlyDBDailyQuests defaulting to false. It is not suspend, so it can be called outside a
 * coroutine.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.DailyQuestEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Singleton
class GetDailyQuestFullUseCase @Inject constructor(
    var repo: ChallengeRepository
) {
    operator fun invoke(
        trackTag: String,
        useOnlyDBDailyQuests: Boolean = false,
    ): Flow<Response<List<DailyQuestEntity>>> {
        return repo.getDailyQuests(
            onlyDB = useOnlyDBDailyQuests,
            trackTag = getTrackTag(trackTag)
        )
    }
}
