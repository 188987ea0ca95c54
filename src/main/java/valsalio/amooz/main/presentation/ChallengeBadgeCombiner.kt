/*
 * Works out whether the competition tab in the bottom navigation shows a badge, from the latest
 * friendly quest and monthly challenge responses. The class is itself a suspend function of both
 * responses, so it can be passed wherever a two-argument combiner is expected. Each call compares
 * the ids against the stored last-seen ids, checks for successful results whose app-state flag is
 * not yet "true", and writes 1 or 0 into the view model's shared state.
 */
package valsalio.amooz.main.presentation

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.ChallengeFullEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestFullEntity

/**
 * A null key skips that item's checks entirely, and a non-numeric key makes toInt throw.
 */
internal class ChallengeBadgeCombiner(monthlyChallengeLastIdKey : String?, friendlyQuestLastIdKey : String?, context: MainViewModel) :
    suspend (Response<FriendlyQuestFullEntity>, Response<ChallengeFullEntity>) -> Unit {
    private val latestChallengeId = monthlyChallengeLastIdKey
    private val latestFriendlyQuestId = friendlyQuestLastIdKey
    private val model = context
    override suspend fun invoke(
        friendlyQuestFullEntity: Response<FriendlyQuestFullEntity>,
        challengeFullEntity: Response<ChallengeFullEntity>
    ) {
        var goingFriendlyQuest = false
        var goingChallenge = false
        var isNewChallenge  = false
        var isNewFriendlyQuest = false

        if(challengeFullEntity is Response.Success && latestChallengeId!=null){
            // A success without data falls back to id 0, so it never counts as newer than a stored
            // id of 0 or more; for example, current 12 against stored 10 is new.
            val currentChallengeId = challengeFullEntity.data?.challenge?.id ?: 0
            val latestChallengeId = latestChallengeId.toInt()
            isNewChallenge = currentChallengeId > latestChallengeId
            challengeFullEntity.data?.challenge?.let {challenge ->
                val processedFlag = model.getAppStateUseCase("IS_CHALLENGE_COMPLETED",challenge.challengeItem ?:0, model.getViewModelName())
                if(challenge.isSuccessful == true && processedFlag != "true")
                    goingChallenge = true
            }
        }

        if(friendlyQuestFullEntity is Response.Success && latestFriendlyQuestId!=null){
            val currentFriendlyQuestId = friendlyQuestFullEntity.data?.id ?: 0
            val latestFriendlyQuestId = latestFriendlyQuestId.toInt()
            isNewFriendlyQuest = currentFriendlyQuestId > latestFriendlyQuestId
            // An expired quest can still raise the badge as new, but never as completed and
            // unprocessed.
            if(!model.isFriendQuestExpiredUseCase(friendlyQuestFullEntity.data?.endData,model.getViewModelName())){
                val processedFlag = model.getAppStateUseCase("IS_FRIENDLY_QUEST_COMPLETED",friendlyQuestFullEntity.data?.id ?: 0, model.getViewModelName())
                if (friendlyQuestFullEntity.data?.isSuccessful == true  && processedFlag != "true") goingFriendlyQuest = true
            }

        }
        // The badge is left untouched while the user is inside the competition screen
        if (!model.state.value.screenState.inCompetition) {
            model._state.update {
                it.copy(
                    bottomNavBadgeState = it.bottomNavBadgeState.copy(
                        competition = if(isNewChallenge || goingChallenge || isNewFriendlyQuest || goingFriendlyQuest) 1 else 0
                    )
                )
            }
        }
    }

}
