/*
 * Returns the friend_quest list of the given ChallengesData as it is, so a null field comes back
 * as null.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.ChallengesData

suspend fun getFriendQuest5(data: ChallengesData): List<BaseModel>? {
    return data.friend_quest
}
