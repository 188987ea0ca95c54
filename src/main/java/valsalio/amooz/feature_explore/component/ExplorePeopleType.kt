/*
 * Renders one explore section as a horizontally scrolling row of people tags. ExplorePeopleType
 * resolves the section's featured tag ids against the full tag list and draws a heading plus the
 * row only if at least one id matches. ExploreCategoryPeopleType draws each tag as a circular
 * image over a one-line title. Taps go to navigateToPeopleProfile with the tag's id and title, and
 * the start of a scroll goes to onRowSwiped, which the outer function binds to the section name.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.feature_explore.model.ExploreFullDataModel
import valsalio.amooz.feature_explore.model.ExploreListsModel
import valsalio.amooz.feature_explore.model.TagModel

@Composable
fun ExplorePeopleType(
    modifier: Modifier = Modifier,
    data: ExploreListsModel,
    isCompact: Boolean,
    exploreData: ExploreFullDataModel,
    navigateToPeopleProfile:(id: Int, searchQuery: String?) -> Unit,
    onRowSwiped: (sectionName: String?) -> Unit,
) {
    // Results keep the order of featuredTags, and ids with no matching tag are dropped. For
    // example, featuredTags [3, 9] with only tag 3 present gives one person. A repeated id gives a
    // repeated entry, and a null featuredTags or tags list gives an empty list.
    val peoples = data.featuredTags?.map { id ->
        exploreData.tags?.firstOrNull {
            it.id == id
        }
    }?.filterNotNull() ?: emptyList()
    // When no tag matches, nothing is drawn, not even the heading or spacing.
    if (peoples.isNotEmpty()) {
        Spacer(modifier = Modifier.height(if (isCompact) 8.dp else 24.dp))
        Text(
            text = data.name ?: "",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            textAlign = TextAlign.End,
            style = MainTheme.typography.faSubtitle1
        )
        Spacer(modifier = Modifier.height(16.dp))
        ExploreCategoryPeopleType(
            modifier = modifier,
            peoples = peoples,
            navigateToPeopleProfile = navigateToPeopleProfile,
            onRowSwiped = { onRowSwiped(data.name) }
        )
    }
}

@Composable
fun ExploreCategoryPeopleType(
    modifier: Modifier = Modifier,
    peoples: List<TagModel>,
    navigateToPeopleProfile:(id: Int, searchQuery: String?) -> Unit,
    onRowSwiped: () -> Unit,
) {
    val rowScrollState = rememberScrollState()
    // The key is the scroll flag, so the effect restarts on each change but calls back only when
    // it becomes true. That is once per scroll start, and never on first composition or when a
    // scroll ends.
    LaunchedEffect(rowScrollState.isScrollInProgress) {
        // Check if the row scroll started and notify the parent
        if (rowScrollState.isScrollInProgress) {
            onRowSwiped()
        }
    }
    RtlRow(
        modifier
            .horizontalScroll(rowScrollState)
            .padding(horizontal = 16.dp),
        Arrangement.Start,
        Alignment.CenterVertically,
    ) {
        peoples.forEachIndexed { index, item ->
            if (index > 0) Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier
                    .clickableNoRipple {
                        // A tag with a null id still takes the tap but navigates nowhere.
                        item.id?.let {
                            navigateToPeopleProfile(it, item.title)
                        }
                    }
                    .width(72.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ImageLoader(
                    modifier = Modifier
                        .clip(RoundedCornerShape(36.dp))
                        .size(72.dp),
                    contentScale = ContentScale.Crop,
                    model = item.thumbnail,
                    placeholderRes = R.drawable.ic_profile,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The column is fixed at 72dp, so long titles are cut to one ellipsized line.
                Text(
                    text = item.title ?: "",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MainTheme.typography.faSubtitle2.copy(
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
            }
        }
    }
}
