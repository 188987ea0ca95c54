/*
 * Adapts UserProfileApi to ProfileRemoteDataSource. Fetch and update both take a
 * UserProfileRequest and return UserProfileData, and avatar removal is a bare call. Only the
 * avatar upload prepares its own body, wrapping the image file as a multipart part.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import java.io.File
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import valsalio.amooz.dataprovider.remote.UserProfileApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ProfileRemoteDataSource
import valsalio.amooz.dataprovider_api.model.UserProfileData
import valsalio.amooz.dataprovider_api.model.UserProfileRequest

class RemoteProfileDataSourceImpl @Inject constructor(private val api: UserProfileApi) :
    ProfileRemoteDataSource {

    override suspend fun getProfile(data: UserProfileRequest): UserProfileData {
        return api.getProfile(data)
    }

    override suspend fun updateUserProfile(data: UserProfileRequest): UserProfileData {
        return api.updateUserProfile(data)
    }

    override suspend fun uploadAvatar(image: File): UserProfileData {
        // The image is sent as the form field "profile_pic" under its file name. asRequestBody
        // gets no media type, so the part carries none, unlike the typed audio upload.
        return MultipartBody.Part.createFormData(
            "profile_pic",
            image.name,
            image.asRequestBody()
        ).let {
            api.uploadAvatar(it)
        }
    }

    override suspend fun deleteAvatar(): UserProfileData {
        return api.deleteAvatar()
    }


}
