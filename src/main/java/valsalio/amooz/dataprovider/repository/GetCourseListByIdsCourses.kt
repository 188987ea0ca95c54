/*
 * Returns the courses field of the given CourseData directly, with no selection by ids.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.CourseData

private fun getCourseListByIdsCourses(data: CourseData) =
    data.courses
