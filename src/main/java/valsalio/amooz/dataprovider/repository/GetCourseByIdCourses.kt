/*
 * Returns the courses field of the given CourseData directly, with no selection by any id.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.CourseData

private fun getCourseByIdCourses(data: CourseData) =
    data.courses
