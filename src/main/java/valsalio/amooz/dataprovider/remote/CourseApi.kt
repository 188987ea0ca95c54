/*
 * Declares Retrofit suspend calls that read course content from the single /api/v1/data endpoint,
 * plus one POST that sends a response for evaluation. The read methods differ only in which query
 * parameters they send. Retrofit leaves a @Query parameter out of the URL when its value is null,
 * so callers choose how deep to fetch by passing null for the levels they don't want. Each read is
 * parsed into CourseData, while evaluateStudentResponse returns a raw Response so the caller
 * checks the status and body itself.
 */
package valsalio.amooz.dataprovider.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import valsalio.amooz.dataprovider_api.model.CourseData

// Course API for fetching course related data from server
interface CourseApi {

    /**
     * The course=* query is fixed in the path, so this overload always sends that one value.
     * Kotlin chooses among the three getCourseList overloads by argument type, and a bare null
     * argument matches both the String? and Int? overloads.
     */
    @GET("/api/v1/data?course=*")
    suspend fun getCourseList(
    ):CourseData

    // Fetch course list
    @GET("/api/v1/data")
    suspend fun getCourseList(@Query("course") course : String?):CourseData

    // Fetch course data
    @GET("/api/v1/data")
    suspend fun getCourseList(@Query("course") course : Int?):CourseData

    // Fetch full course data
    @GET("/api/v1/data")
    suspend fun fetchCourseData(
        @Query("course") course: String?,
        @Query("lesson") lesson: String?,
        @Query("session") session: String?,
        @Query("content") content: String?,
        @Query("updated_at") updated_at: String?
    ): CourseData

    // Fetches structured course content
    @GET("/api/v1/data")
    suspend fun getData(
        @Query("course") course: String?,
        @Query("lesson") lesson: String?,
        @Query("session") session: String?,
        @Query("question") question: String?,
        @Query("tip") tip: String?,
        @Query("story") story: String?,
        @Query("mediacast") mediacast: String?,
        @Query("updated_at") updated_at: String?
    ): CourseData

    // Evaluate student response (AI-based feedback)
    @POST("/api/v1/ai/response-evaluator")
    suspend fun evaluateStudentResponse(@Body body: Any?): Response<ResponseBody>
}
