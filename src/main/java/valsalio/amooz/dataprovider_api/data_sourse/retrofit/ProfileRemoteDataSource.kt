/*
 * Declares network calls that fetch or update a user profile and upload or delete an avatar image,
 * each returning the resulting UserProfileData.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import java.io.File
import valsalio.amooz.dataprovider_api.model.UserProfileData
import valsalio.amooz.dataprovider_api.model.UserProfileRequest

interface ProfileRemoteDataSource {
    suspend fun getProfile(data: UserProfileRequest): UserProfileData
    suspend fun updateUserProfile(data: UserProfileRequest): UserProfileData
    suspend fun uploadAvatar(image: File): UserProfileData
    suspend fun deleteAvatar(): UserProfileData
}
