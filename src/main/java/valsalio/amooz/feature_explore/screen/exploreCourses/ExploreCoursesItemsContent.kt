/*
 * Draws one row of a course grid as a lazy list item, where the item index picks one chunk of
 * courses and each course gets equal weight in a right-to-left row. Tapping a course sends a
 * course-type preview navigation target carrying the tapped id. A short chunk is padded with a
 * spacer, so a partial row keeps the same cell widths as a full one.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.model.SearchExploreTypeModel
import valsalio.amooz.common.navigation.navType.PreviewNavType
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.feature_explore.component.ExploreCourseListItem
import valsalio.amooz.feature_home.model.CourseModel

private class ExploreCoursesItemsContent(
    private val chunkedCourses: List<List<CourseModel>>,
    private val onSelectCourse: (PreviewNavType) -> Unit,
    private val columns: Int,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index has to fall within chunkedCourses, so the lazy list's item count has to match
        // the number of chunks.
        val rowCourses = chunkedCourses[index]
        RtlRow(modifier = Modifier.fillMaxWidth()) {
            rowCourses.forEach { courseModel ->
                ExploreCourseListItem(
                    modifier = Modifier
                        .padding(
                            top = 16.dp,
                            end = 16.dp,
                        ).weight(1f),
                    course = courseModel,
                ) { id ->
                    onSelectCourse(
                        PreviewNavType(
                            type = SearchExploreTypeModel.COURSE,
                            contentId = id,
                        ),
                    )
                }
            }
            // Fills the remaining width when the row holds fewer courses than columns
            if (rowCourses.size < columns) {
                // With columns 3 and a final row of 2 courses, the spacer gets weight 1, so each
                // course still takes a third of the width.
                Spacer(modifier = Modifier.weight((columns - rowCourses.size).toFloat()))
            }
        }
    }
}
