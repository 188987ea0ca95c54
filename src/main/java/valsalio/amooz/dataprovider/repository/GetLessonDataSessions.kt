/*
 * Returns the sessions field of the given CourseData as it stands, without filtering or
 * reordering.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.CourseData

private  fun getLessonDataSessions(data: CourseData) =
        data.sessions
