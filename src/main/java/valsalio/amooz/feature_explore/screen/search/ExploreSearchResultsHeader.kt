/*
 * Renders the results-count line at the top of the lazy search results list by formatting the size
 * of the captured results into a localized string.
 */
package valsalio.amooz.feature_explore.screen.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_explore.model.SearchExploreResultModel

internal class ExploreSearchResultsHeader(private val searchResults: ImmutableList<SearchExploreResultModel>) {
  @Composable
  fun LazyItemScope.Content() {
    // Fills the full width with the theme background, then pads 16dp on both sides and 16dp
    // beneath the text only.
    val modifier = Modifier.fillMaxWidth().background(MainTheme.colors.background).padding(horizontal = 16.dp).padding(bottom = 16.dp);
    // The count is the list size, so an empty list formats 0 and twelve results fill the
    // placeholder with 12.
    val text = stringResource(R.string.search_results, searchResults.size);
    // End alignment follows layout direction, so in a right-to-left locale the text sits on the
    // left.
    Text(text = text, modifier = modifier, textAlign = TextAlign.End, style = MainTheme.typography.faSubtitle1);
  }
}
