/*
 * Stores a fetched CourseData locally by passing it whole to the repository's db through
 * setCourseDataFromResponse.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.CourseData

private suspend fun CourseRepositoryImpl.saveCourseDataToLocal(
    data: CourseData
) {
    db.setCourseDataFromResponse(data)
}
