/*
 * Renders an article feed entry, using ArticleCard when the article has an author name and
 * MonthlyChallengeAnnouncementCard otherwise. Both report selection changes through onSelectItem,
 * tagged with the feed's id.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel

@Composable
internal fun StudentFeedArticle(
    feed: StudentFeedDataModel,
    index: Int,
    readMore: (String) -> Unit,
    onSelectItem: (isSelected: Boolean, itemId: Int) -> Unit
) {
    // The cast throws if feed.data is not an Article; a null article or null article data draws
    // nothing.
    val data = (feed.data as FeedTypeModel.Article).article?.data ?: return
    if (data.authorName.isNullOrEmpty().not()) {
        // Remembering with feed and onSelectItem as keys keeps the same selection lambda across
        // recompositions until either key changes.
        ArticleCard(
            modifier = Modifier.fillMaxWidth(),
            article = data,
            tag = feed.timeAgo,
            isSelected = feed.isSelected,
            position = index,
            readMore = readMore,
            onSelectedItem = remember(feed, onSelectItem) {
                { onSelectItem(it, feed.id) }
            })
    } else {
        MonthlyChallengeAnnouncementCard(
            modifier = Modifier.fillMaxWidth(),
            article = data,
            timeAgo = feed.timeAgo,
            selected = feed.isSelected,
            position = index,
            onSelectedItem = remember(feed, onSelectItem) {
                { onSelectItem(it, feed.id) }
            })
    }
}
