/*
 * These paths have no leading slash, so Retrofit resolves them relative to the base URL's path,
 * unlike the absolute /api paths used elsewhere.
 */
package valsalio.amooz.dataprovider.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import valsalio.amooz.dataprovider_api.model.BaseModel

interface OnboardingApi {

    // Fetch onboarding flow data
    @GET("api/v1/onboarding")
    suspend fun getOnboarding(): BaseModel

    // Send onboarding answers to server
    @POST("api/v1/onboarding/sendAnswer")
    suspend fun sendOnboardingAnswer(@Body answer: Any?): Any

    @POST("api/v1/vocabExamination")
    suspend fun vocabExamination(@Body request: Any?): Any

}
