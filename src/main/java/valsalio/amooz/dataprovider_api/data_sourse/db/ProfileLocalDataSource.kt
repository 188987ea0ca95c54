/*
 * Declares the local profile store: the user, pending verifications and custom messages as Flows,
 * per-user deletes that return a Boolean, and a write from UserProfileData.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.model.UserProfileData
import valsalio.amooz.dataprovider_api.model.UserProfileRequest
import valsalio.amooz.dataprovider_api.model.tb.PendingVerificationTable
import valsalio.amooz.dataprovider_api.model.tb.ProfileCustomMessagesTable
import valsalio.amooz.dataprovider_api.model.tb.UserTable

interface ProfileLocalDataSource {
    fun getUserProfileFlow():Flow<UserTable?>
    fun getPendingVerificationFlow():Flow<List<PendingVerificationTable>?>
    fun getCustomMessagesFlow():Flow<List<ProfileCustomMessagesTable>?>

    suspend fun deleteCustomMessages(userId: Int):Boolean
    suspend fun deletePendingVerification(userId: Int):Boolean
    /**
     * data defaults to null, so callers may pass only profileId; the result is a non-null
     * UserProfileRequest.
     */
    suspend fun getProfileFullData(profileId: Int, data:Any?=null): UserProfileRequest
    suspend fun getUserProfile():UserTable?
    suspend fun setProfileFromApi(profileData: UserProfileData):Boolean
}
