/*
 * Returns the lessons field of the given CourseData as it stands, without filtering or reordering.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.CourseData

private  fun getLessonListLessons(data: CourseData) =
        data.lessons
