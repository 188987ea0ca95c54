/*
 * Renders one feed article as a card: a cropped image, a row with the author and the tag, and the
 * summary followed by a read-more part. Selection is held by the caller. The card reads isSelected
 * to pick its background and the tick overlay, and only reports changes through onSelectedItem. A
 * long press always asks for selection. A tap at position 0 opens the article link through
 * readMore; at any other position it asks to flip the selection. LinkText adds a string annotation
 * that covers only the read-more part and reads that annotation back when the text is clicked.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.feature_feed.model.ArticleDataModel

/**
 * Nothing visible changes after a tap or long press until the caller passes a new isSelected
 * value.
 */
@Composable
fun ArticleCard(
    modifier: Modifier = Modifier,
    article: ArticleDataModel,
    tag: String? = null,
    isSelected: Boolean = false,
    position: Int,
    //************ style ************//
    tagStyle: TextStyle = MainTheme.typography.faTag,
    tagTextStyle: TextStyle = MainTheme.typography.faTag,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle2,
    linkStyle: TextStyle = MainTheme.typography.faSubtitle2.copy(color = MainTheme.colors.systemColorBlue),
    //************ method ************//
    readMore: (String) -> Unit,
    onSelectedItem: (Boolean) -> Unit
) {

    // Selected cards use the selectedNotifications color and all others use whiteFlexible, so the
    // highlight follows isSelected directly.
    val backgroundColor =
        if (isSelected) MainTheme.colors.selectedNotifications else MainTheme.colors.whiteFlexible

    Column(
        modifier = modifier
            .testTag("ARTICLE_CARD")
            .combinedClickable(
                onLongClick = {
                    onSelectedItem(true)
                },
                onClick = {
                    if (position == 0) {
                        // A null link is passed on as an empty string, so readMore must accept "".
                        readMore(article.link ?: "")
                    } else
                        onSelectedItem(!isSelected)
                }
            )
            .background(
                backgroundColor
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ImageLoader(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(MainTheme.shapes.round5),
                model = article.image,
                errorRes = R.drawable.notif_placeholder,
                contentScale = ContentScale.Crop
            )
            if (isSelected)
                // The tick sits at the top end corner of the image box and is moved 8dp inward on
                // both axes: left by the negative x offset and down by the positive y offset.
                ImageLoader(
                    modifier = Modifier
                        .size(16.dp)
                        .offset(x = (-8).dp, y = (8).dp)
                        .align(Alignment.TopEnd),
                    model = null,
                    errorRes = R.drawable.ic_blue_tick,
                    contentScale = ContentScale.Fit
                )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Rtl {
            ArticleCardTagRow(tag, tagStyle, article, tagTextStyle)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Rtl {
            ArticleCardTitleRow(article, titleStyle, linkStyle, readMore)
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun LinkText(
    modifier: Modifier,
    summary: String,
    readMoreText: String,
    link: String,
    summaryStyle: TextStyle,
    linkStyle: TextStyle,
    readMore: (String) -> Unit
) {
    // The annotation starts exactly at summary.length. The click handler depends on this when it
    // rebuilds the range from the two string lengths.
    val annotatedText = buildAnnotatedString {
        append(summary)
        // For example, summary "Hello " (6 chars) and readMoreText "more" (4 chars) give an
        // annotation spanning 6 to 10.
        pushStringAnnotation("CONTINUE", link)
        withStyle(linkStyle.copy(textDirection = TextDirection.ContentOrRtl).toSpanStyle()) {
            append(readMoreText)
        }
        pop()
    }
    Text(
        text = annotatedText,
        modifier = modifier.clickableNoRipple {
            // Opens the link attached to the "read more" part of the text
            annotatedText.getStringAnnotations(
                tag = "CONTINUE",
                start = summary.length,
                end = summary.length + readMoreText.length
            ).firstOrNull()?.let {
                // An empty link still creates an annotation, so in that case readMore is called
                // with "".
                readMore(it.item)
            }
        },
        style = summaryStyle.copy(textDirection = TextDirection.ContentOrRtl),
        textAlign = TextAlign.Start
    )
}

/**
 * The author on one side and the time the article came (tag) on the other; either is left out when
 * missing.
 */
@Composable
private fun ArticleCardTagRow(tag: String?, tagStyle: TextStyle, article: ArticleDataModel, tagTextStyle: TextStyle) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The author part is left out when authorName is null. The tag can then sit alone at the
        // far end.
        article.authorName?.let {
            Text(text = "${stringResource(R.string.author_name)}: $it", style = tagTextStyle)
        }
        // The weighted spacer fills the leftover width, which pushes the tag to the opposite end
        // from the author.
        Spacer(modifier = Modifier.weight(1f))
        tag?.let {
            Text(text = "$it ${stringResource(R.string.ago)}", style = tagStyle)
        }
    }
}

/**
 * The summary followed by a read-more part that opens the article's link.
 */
@Composable
private fun ArticleCardTitleRow(article: ArticleDataModel, titleStyle: TextStyle, linkStyle: TextStyle, readMore: (String) -> Unit) {
    LinkText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        summary = article.summary?.let { "$it " }.orEmpty(),
        readMoreText = stringResource(R.string.read_more),
        link = article.link.orEmpty(),
        summaryStyle = titleStyle,
        linkStyle = linkStyle,
        readMore = readMore
    )
}
