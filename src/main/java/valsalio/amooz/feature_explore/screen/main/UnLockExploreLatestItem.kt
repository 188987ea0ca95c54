/*
 * Builds lazy-list item content that shows the latest played courses at full width. It wires the
 * course list, the number of items to display and two callbacks into LatestPlayedCourses.
 */
package valsalio.amooz.feature_explore.screen.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_explore.component.LatestPlayedCourses
import valsalio.amooz.feature_home.model.CourseModel

/**
 * Returns a lambda rather than drawing directly, so the arguments are captured now and the content
 * composes later inside a LazyItemScope. navigateToLatestPlayedCourses becomes the showAll action,
 * and onSelectLatestCourses receives whatever Int LatestPlayedCourses passes to onSelectCourse.
 */
internal fun UnLockExploreLatestItem(
    latestSelectedCourses: ImmutableList<CourseModel>,
    displayedItemsCount: Int,
    navigateToLatestPlayedCourses: () -> Unit,
    onSelectLatestCourses: (Int) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    LatestPlayedCourses(
        modifier = Modifier.fillMaxWidth(),
        selectedCourses = latestSelectedCourses,
        displayedItemsCount = displayedItemsCount,
        showAll = navigateToLatestPlayedCourses,
        onSelectCourse = onSelectLatestCourses,
    )
}
