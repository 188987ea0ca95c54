/*
 * Holds the arguments of one ExploreSearchCard call for a single search result so that card alone
 * can be composed again. ExploreSearchScreenLambda3 keeps the result, its model, the item index,
 * the four action callbacks and the click callback. Its invoke passes all of them to
 * ExploreSearchCard through exploreSearchScreenBody3.
 */
package valsalio.amooz.feature_explore.screen.search

import androidx.compose.runtime.Composer
import valsalio.amooz.feature_explore.model.SearchExploreModel
import valsalio.amooz.feature_explore.model.SearchExploreResultModel

// Re-runs the search result card with the captured arguments when its restart scope recomposes.
fun exploreSearchScreenBody3(result: SearchExploreModel, resultModel: SearchExploreResultModel, index: Int, onCourseAction: (Int, String) -> Unit, onPackageAction: (Int, String, String, Int) -> Unit, onTagAction: (Int, String, String) -> Unit, onItemAction: (Int, String, String, Int) -> Unit, onCardClick: (SearchExploreResultModel) -> Unit, changed: Int, changed1: Int, composer: Composer, changedFlags: Int): Unit =
    ExploreSearchCard(result, resultModel, index, onCourseAction, onPackageAction, onTagAction, onItemAction, onCardClick, composer, changed or 0b00000000000000000000000000000001, changed1)

/**
 * The index is stored as captured, so a card composed again through this holder still receives the
 * position it had when the holder was created.
 */
internal class ExploreSearchScreenLambda3(private val result: SearchExploreModel, private val resultModel: SearchExploreResultModel, private val index: Int, private val onCourseAction: Function2<Int, String, Unit>, private val onPackageAction: Function4<Int, String, String, Int, Unit>, private val onTagAction: Function3<Int, String, String, Unit>, private val onItemAction: Function4<Int, String, String, Int, Unit>, private val onCardClick: Function1<SearchExploreResultModel, Unit>, private val changed: Int, private val changed1: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changedFlags: Int) {
    // Only the first changed mask has its lowest bit forced on, so 0 becomes 1, while changed1 is
    // passed through exactly as stored.
    exploreSearchScreenBody3(result, resultModel, index, onCourseAction, onPackageAction, onTagAction, onItemAction, onCardClick, changed, changed1, composer, changedFlags)
  }
}
