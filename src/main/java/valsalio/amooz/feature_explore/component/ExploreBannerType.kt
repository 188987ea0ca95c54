package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.feature_explore.model.ExploreFullDataModel
import valsalio.amooz.feature_explore.model.ExploreListsModel

/**
 * An explore list shown as banners: each of its courses (in exploreData's order, as the course
 * lists keep it) as a wide picture that opens the course, in a row the student swipes; a swipe is
 * reported once per gesture with the list's name. A banner list without courses shows its own image.
 */
@Composable
fun ExploreBannerType(
    modifier: Modifier = Modifier,
    item: ExploreListsModel,
    exploreData: ExploreFullDataModel,
    onSelectCourse: (Int) -> Unit,
    onExploreBannerTypeSwiped: (String) -> Unit,
) {
    val courses = exploreData.courses?.filter { (item.courses ?: listOf()).contains(it.id) }.orEmpty()
    val scrollState = rememberScrollState()
    LaunchedEffect(scrollState.isScrollInProgress) {
        if (scrollState.isScrollInProgress) item.name?.let(onExploreBannerTypeSwiped)
    }
    if (courses.isEmpty() && item.image == null) return
    val shape = MainTheme.shapes.round10
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        Spacer(modifier = Modifier.height(24.dp))
        item.name?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = MainTheme.typography.faSubtitle1,
                textAlign = TextAlign.End
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        if (courses.isEmpty()) {
            ImageLoader(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .aspectRatio(2f)
                    .clip(shape),
                model = item.image
            )
        } else {
            RtlRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(8.dp))
                courses.forEach { course ->
                    ImageLoader(
                        modifier = Modifier
                            .width(300.dp)
                            .aspectRatio(2f)
                            .clip(shape)
                            .clickableNoRipple { onSelectCourse(course.id) },
                        model = course.imageWideUrl.ifEmpty { course.imageUrl }
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
