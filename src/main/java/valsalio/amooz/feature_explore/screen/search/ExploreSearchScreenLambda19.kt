/*
 * Holds the arguments of one ExploreSearchScreen call so the screen can be composed again later
 * with the same inputs. ExploreSearchScreenLambda19 stores every argument, and when it is invoked
 * with a Composer it forwards them through exploreSearchScreenBody19. That function calls
 * ExploreSearchScreen with the original changed masks, except that the lowest bit of the first
 * mask is switched on.
 */
package valsalio.amooz.feature_explore.screen.search

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.navigation.navType.PreviewNavType
import valsalio.amooz.feature_explore.model.SearchExploreResultModel

// Re-runs ExploreSearchScreen with the captured arguments when its restart scope recomposes.
fun exploreSearchScreenBody19(state: ExploreSearchState, events: SharedFlow<ExploreSearchUiAction>, search: (String) -> Unit, onExit: () -> Unit, retry: () -> Unit, onCourseAction: (Int, String) -> Unit, onPackageAction: (Int, String, String, Int) -> Unit, onTagAction: (Int, String, String) -> Unit, onItemAction: (Int, String, String, Int) -> Unit, onCardClick: (SearchExploreResultModel) -> Unit, navigateToExploreCourses: (Int, String, String) -> Unit, onSearchClear: () -> Unit, navigateToPreview: (PreviewNavType) -> Unit, changed: Int, changed1: Int, composer: Composer, changedFlags: Int): Unit =
    ExploreSearchScreen(state, events, search, onExit, retry, onCourseAction, onPackageAction, onTagAction, onItemAction, onCardClick, navigateToExploreCourses, onSearchClear, navigateToPreview, composer, changed or 0b00000000000000000000000000000001, changed1)

internal class ExploreSearchScreenLambda19(private val state: ExploreSearchState, private val events: SharedFlow<ExploreSearchUiAction>, private val search: Function1<String, Unit>, private val onExit: Function0<Unit>, private val retry: Function0<Unit>, private val onCourseAction: Function2<Int, String, Unit>, private val onPackageAction: Function4<Int, String, String, Int, Unit>, private val onTagAction: Function3<Int, String, String, Unit>, private val onItemAction: Function4<Int, String, String, Int, Unit>, private val onCardClick: Function1<SearchExploreResultModel, Unit>, private val navigateToExploreCourses: Function3<Int, String, String, Unit>, private val onSearchClear: Function0<Unit>, private val navigateToPreview: Function1<PreviewNavType, Unit>, private val changed: Int, private val changed1: Int) : Function2<Composer, Int, Unit> {
  // Matches the Function2<Composer, Int, Unit> shape, so an instance can be used wherever a
  // (Composer, Int) -> Unit block is expected.
  override fun invoke(composer: Composer, changedFlags: Int) {
    // The stored masks are forwarded rather than recomputed, so a stored changed of 0b0110 reaches
    // the screen as 0b0111, while a value whose lowest bit is already set passes through
    // unchanged, as does changed1.
    exploreSearchScreenBody19(state, events, search, onExit, retry, onCourseAction, onPackageAction, onTagAction, onItemAction, onCardClick, navigateToExploreCourses, onSearchClear, navigateToPreview, changed, changed1, composer, changedFlags)
  }
}
