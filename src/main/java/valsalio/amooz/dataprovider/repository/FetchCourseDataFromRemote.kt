/*
 * Fetches one course's data through the repository's api, sending only the course id and updatedAt
 * value.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.CourseData

private suspend fun CourseRepositoryImpl.fetchCourseDataFromRemote(
    courseId: Int, updatedAt: String
): CourseData = api.fetchCourseData(courseId, null, null, null, updatedAt)
