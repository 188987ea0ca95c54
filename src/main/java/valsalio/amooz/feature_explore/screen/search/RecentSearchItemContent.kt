/*
 * Draws one recent-search row at a given index. It casts the entry at that index to
 * SearchExploreResultModel and passes it to RecentSearchItem. It also passes the state's recent
 * search model and the course, session, lesson, tag and delete callbacks.
 */
package valsalio.amooz.feature_explore.screen.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import valsalio.amooz.feature_explore.model.SearchExploreResultModel
import kotlinx.collections.immutable.ImmutableList

public class RecentSearchItemContent(
    private val items: List<Any?>,
    private val state: ExploreSearchState,
    private val recentSearchResults: ImmutableList<*>,
    private val onSelectCourse: (Any?, Any?) -> Unit,
    private val onSelectSession: (Any?, Any?, Any?, Any?) -> Unit,
    private val onSelectLesson: (Any?, Any?, Any?) -> Unit,
    private val showAllTags: (Any?, Any?, Any?, Any?) -> Unit,
    private val onDelete: (Any?) -> Unit
) {
    @Composable
    public operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // items and recentSearchResults must each have an entry at index of type
        // SearchExploreResultModel, or the lookup or cast throws.
        val item = items[index] as SearchExploreResultModel
        // recentSearchData must be non-null when a row is drawn, or the !! throws
        // NullPointerException.
        RecentSearchItem(
            recentSearchData = state.recentSearchData!!,
            searchResult = recentSearchResults[index] as SearchExploreResultModel,
            onSelectCourse = onSelectCourse,
            onSelectSession = onSelectSession,
            onSelectLesson = onSelectLesson,
            showAllTags = showAllTags,
            onDelete = onDelete
        )
    }
}
