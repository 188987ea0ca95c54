/*
 * The suspending invoke reads the friend_quest property of the given ChallengesData and returns
 * that value, typed only as Any?.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.ChallengesData

internal class ChallengesRepositoryImplGetLastFriendQuest5 {
    suspend operator fun invoke(data: ChallengesData): Any? {
        return data.friend_quest
    }
}
