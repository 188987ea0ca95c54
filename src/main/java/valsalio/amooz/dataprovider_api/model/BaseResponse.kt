/*
 * Pairs an integer status code with a non-null CourseData payload.
 */
package valsalio.amooz.dataprovider_api.model

data class BaseResponse(
    val statusCode: Int,
    val data: CourseData
)
