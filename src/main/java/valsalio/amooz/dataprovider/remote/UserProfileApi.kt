package valsalio.amooz.dataprovider.remote

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import valsalio.amooz.dataprovider_api.model.UserProfileData
import valsalio.amooz.dataprovider_api.model.UserProfileRequest

/**
 * getProfile and updateUserProfile make the same POST with the same body type, so only the request
 * contents tell them apart. deleteAvatar uses DELETE on the upload path.
 */
interface UserProfileApi {

    // Get profile data with request body
    @POST("/api/v1/profile")
    suspend fun getProfile(@Body data: UserProfileRequest): UserProfileData

    // Update user profile with data
    @POST("/api/v1/profile")
    suspend fun updateUserProfile(@Body data: UserProfileRequest): UserProfileData

    // Upload user avatar image
    @Multipart
    @POST("/api/v1/profile/uploadAvatar")
    suspend fun uploadAvatar(@Part image: MultipartBody.Part): UserProfileData

    // Delete user avatar
    @DELETE("/api/v1/profile/uploadAvatar")
    suspend fun deleteAvatar(): UserProfileData
}
