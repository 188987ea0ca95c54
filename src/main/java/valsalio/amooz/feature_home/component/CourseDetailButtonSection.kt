/*
 * Draws a course's description and its action button in one column. The button's colors, label and
 * icon are chosen from three inputs: whether the course is accessible, the completed flag and the
 * animated progress. Both state holders are read during composition, so the section recomposes
 * whenever either value changes.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_home.model.CourseModel

internal class CourseDetailButtonSection(
    private val course: CourseModel,
    private val accessible: Boolean,
    private val onButtonClicked: () -> Unit,
    private val completedDelegate: MutableState<Boolean>,
    private val progressAnimDelegate: State<Float>
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(16.dp))
            // The text is justified. Its direction follows its own content and falls back to
            // right-to-left when the content gives no direction.
            Text(
                text = course.description,
                modifier = Modifier
                    .testTag("COURSE_DETAIL_DESCRIPTION")
                    .fillMaxWidth(),
                style = MainTheme.typography.faTag.copy(
                    textAlign = TextAlign.Justify,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Accessibility decides the colors first: a locked course gets the disabled colors
            // whatever its completion. Only an accessible course switches between the completed
            // colors and the default ones. The lock icon appears only when the course is not
            // accessible, yet every tap is still forwarded to onButtonClicked.
            RoundedButton(
                modifier = Modifier.testTag("COURSE_DETAIL_BUTTON"),
                backgroundColor = if (accessible) {
                    if (completedDelegate.value) MainTheme.colors.accent3 else MainTheme.colors.secondary
                } else MainTheme.colors.disable,
                textColor = if (accessible) {
                    if (completedDelegate.value) MainTheme.colors.grey1 else MainTheme.colors.whiteFix
                } else MainTheme.colors.grey3,
                text = if (completedDelegate.value) {
                    // The label ignores accessibility. Completed shows the recap text. Otherwise
                    // any progress above zero, for example 0.5, shows continue, and exactly zero
                    // shows start.
                    stringResource(R.string.course_detail_recap)
                } else if (progressAnimDelegate.value > 0f) {
                    stringResource(R.string.course_detail_continue)
                } else stringResource(R.string.start),
                icon = if (accessible) null else painterResource(R.drawable.ic_lock_black_24dp),
                onClick = { onButtonClicked() }
            )
        }
    }
}
