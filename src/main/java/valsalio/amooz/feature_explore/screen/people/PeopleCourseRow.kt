/*
 * Lays out one row of course cards in a Row, each with equal weight and the same padding, passing
 * selection through to onSelectCourse.
 */
package valsalio.amooz.feature_explore.screen.people

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_explore.component.ExploreCourseListItem
import valsalio.amooz.feature_home.model.CourseModel

@Composable
fun RowScope.PeopleCourseRow(
    rowCourses: List<CourseModel>,
    onSelectCourse: (Int) -> Unit,
    columns: Int
) {
    rowCourses.forEachIndexed { _, model ->
        ExploreCourseListItem(
            modifier = Modifier
                .padding(top = 16.dp, end = 16.dp)
                .weight(1f),
            course = model,
            onSelectCourse = onSelectCourse
        )

        // Checked after every card, so a short row gets one weighted spacer per card: with columns
        // = 3 and two courses, two cards and two spacers each take a quarter of the width.
        if(rowCourses.count() < columns) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
