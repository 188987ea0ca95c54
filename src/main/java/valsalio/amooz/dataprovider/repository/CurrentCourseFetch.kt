/*
 * Loads the cached course row for a synced course's id from the local data source; a null course
 * or null id throws NullPointerException.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.data_sourse.db.CourseLocalDataSource
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable
import valsalio.amooz.dataprovider_api.model.tb.SyncCourseTable

internal suspend fun fetchCurrentCourse(
    currentCourseLocalDataSource: CourseLocalDataSource,
    currentCourse: SyncCourseTable?
    ): BaseCashTable? = currentCourseLocalDataSource.getCourse(currentCourse!!.id!!)
