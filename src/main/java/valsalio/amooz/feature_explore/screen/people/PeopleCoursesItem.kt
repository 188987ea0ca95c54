/*
 * Renders one row of a course grid in a lazy list. Courses arrive already split into rows, and
 * each call picks one row by index and passes it, with the click callback and column count, to
 * PeopleCourseRow inside a full-width RtlRow.
 */
package valsalio.amooz.feature_explore.screen.people

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.feature_home.model.CourseModel

class PeopleCoursesItem (
    private val chunkedCourses: List<List<CourseModel>>,
    private val onSelectCourse: (Int)->Unit,
    private val columns: Int,
){
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The index must be below chunkedCourses.size or this throws; for example, 7 courses
        // chunked by 3 give valid indices 0 to 2.
        val list = chunkedCourses[index]
        RtlRow(modifier = Modifier.fillMaxWidth()) {
            PeopleCourseRow(
                rowCourses = list,
                onSelectCourse = onSelectCourse,
                columns = columns
            )
        }
    }
}
