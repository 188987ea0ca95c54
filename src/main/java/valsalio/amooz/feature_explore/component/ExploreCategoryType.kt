/*
 * Renders one explore list as a header plus a two-column grid of up to six tappable tag cards.
 * ExploreCategoryType looks up the list's featured tag ids in the full tag data, picks a header
 * based on how many tags it found, and passes the first six to ExploreCategoryTagType.
 * ExploreCategoryTagType lays them out right-to-left and sends each tap to onClick with the tag's
 * id and title. Nothing is drawn when no featured id matches a known tag.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.calender.VerticalGrid
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SeeMoreRow
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.feature_explore.model.ExploreFullDataModel
import valsalio.amooz.feature_explore.model.ExploreListsModel
import valsalio.amooz.feature_explore.model.TagModel

@Composable
fun ExploreCategoryType(
    modifier: Modifier = Modifier,
    data: ExploreListsModel,
    compact: Boolean,
    exploreData: ExploreFullDataModel,
    onClick: (Int, String?) -> Unit,
    showAllCategories: (tagId: Int?, name: String?, featuredTags: List<Int>?) -> Unit
) {
    // Resolve the featured tag ids against the full tag list, dropping unknown ids
    val list = data.featuredTags?.mapNotNull { tagId -> exploreData.tags?.firstOrNull { it.id == tagId } }
    // The list is null or empty when featuredTags is null, when tags is null, or when no id
    // matches, so the whole section emits nothing.
    if (!list.isNullOrEmpty()) {
        // Only the count of matched tags counts here: for example, 8 ids with 7 matches gives a
        // see-more header even though only 6 cards show. Its tap passes the list's tag, name and
        // the raw featured ids.
        if (list.size > 6) {
            // In compact mode the see-more header gets no top gap.
            if (!compact) Spacer(Modifier.height(8.dp))
            SeeMoreRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp, bottom = 0.dp, start = 2.dp, end = 16.dp),
                title = data.name?:"",
                onClick = {
                    showAllCategories(data.tag, data.name, data.featuredTags)
                }
            )
        } else {
            // The plain title gets an 8dp gap above it in compact mode and 24dp otherwise.
            Spacer(Modifier.height(if (compact) 8.dp else 24.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = data.name?:"",
                style = MainTheme.typography.faSubtitle1,
                textAlign = TextAlign.End,
            )
            Spacer(Modifier.height(16.dp))
        }
        // take(6) caps the grid at three rows of two cards.
        ExploreCategoryTagType(
            modifier = modifier,
            tags = list.take(6),
            onClick = onClick,
        )
    }
}

@Composable
fun ExploreCategoryTagType(
    modifier: Modifier = Modifier,
    tags: List<TagModel>,
    shape: RoundedCornerShape = MainTheme.shapes.round5,
    onClick: (Int, String?) -> Unit,
) {
    // Cells with index 2 or higher get an 8dp top padding to separate the rows, while indices 0
    // and 1 stay flush with the top.
    val itemPerRow = 2
    Rtl {
        VerticalGrid(
            modifier = modifier.padding(top = 0.dp, bottom = 0.dp, start = 16.dp, end = 8.dp),
            columns = itemPerRow,
            itemCount = tags.size,
            equalHeight = true
        ) { index ->
            Row(
                Modifier.padding(
                    top = if (index >= itemPerRow) 8.dp else 0.dp,
                    end = 8.dp,
                )
                    .shadow(
                        elevation = 1.dp,
                        shape = shape,
                        ambientColor = Color.Black,
                        spotColor = Color.Black,
                    )
                    .clip(shape)
                    .background(MainTheme.colors.whiteFlexible)
                    .composed {
                        // Inside composed, remember keeps one interaction source for each cell.
                        // Setting indication to null means a tap shows no ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true
                        ) {
                            // A tag with a null id still draws but ignores taps. getOrNull keeps a
                            // stale index from throwing.
                            tags.getOrNull(index)?.let { tag ->
                                tag.id?.let { onClick(it, tag.title) }
                            }
                        }
                    }
                    .defaultMinSize(minHeight = 48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fillMaxHeight together with aspectRatio(1f) makes a square thumbnail whose side
                // follows the row height, which is at least 48dp.
                ImageLoader(
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f),
                    model = tags[index].thumbnail
                )
                // Weight 1 gives the title the width left after the thumbnail. The title wraps to
                // at most two lines with an ellipsis, and a null title shows as empty text.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    text = tags[index].title?:"",
                    style = MainTheme.typography.faTag.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrRtl
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}
