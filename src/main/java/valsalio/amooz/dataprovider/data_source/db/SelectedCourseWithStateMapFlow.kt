/*
 * Converts each emitted list of courses with sync state to table form, leaving out the course
 * whose id equals defaultCourseId whenever more than one course is present.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.CourseWithSyncCourseTB
import valsalio.amooz.dataprovider.db.tb.toCourseWithSyncCourseTable
import valsalio.amooz.dataprovider_api.model.tb.CourseWithSyncCourseTable

internal class SelectedCourseWithStateMapFlow(
    private val flow: Flow<List<CourseWithSyncCourseTB>>,
    private val defaultCourseId: Int,
) :
    Flow<List<CourseWithSyncCourseTable>> {
    override suspend fun collect(collector: FlowCollector<List<CourseWithSyncCourseTable>>) {
        flow.collect { value ->
            return@collect collector.emit(
                value
                    .let { courseWithSyncCourses ->
                        // The default course is left out when other courses are present.
                        if (courseWithSyncCourses.size > 1) {
                            // For example, courses 1 and 5 with defaultCourseId 1 emit only course
                            // 5, while a list holding only duplicates of the default id would emit
                            // an empty list.
                            courseWithSyncCourses.filter { it.course.id != defaultCourseId }
                        } else {
                            // A single default course is still emitted.
                            courseWithSyncCourses
                        }
                    }
                    .toCourseWithSyncCourseTable(),
            )
        }
    }
}
