/*
 * Emits a course's info items straight into whatever layout the caller provides: the section count
 * with its icon, then the difficulty label with its image. The width spacers only space the items
 * apart horizontally. The image variant depends on isLightTheme.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_home.model.CourseHardnessModel
import valsalio.amooz.feature_home.model.CourseModel

internal class CourseDetailSectionInfo(
    private val course: CourseModel,
    private val isLightTheme: Boolean
) {
    @Composable
    operator fun invoke() {
        // The count is the size of lessonIds, formatted into the string resource. For example,
        // five ids give "5", and a null list gives "0".
        Text(
            text = stringResource(R.string.course_detail_sections_count, course.lessonIds?.size?.toString() ?: "0"),
            style = MainTheme.typography.faTag.copy(color = MainTheme.colors.grey2)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(painterResource(R.drawable.ic_sections_blue_24dp), null, tint = MainTheme.colors.systemColorBlue)
        Spacer(modifier = Modifier.width(28.dp))
        Text(
            text = stringResource(
                when (course.hardness) {
                    CourseHardnessModel.EASY -> R.string.section_easy
                    CourseHardnessModel.MEDIUM -> R.string.section_medium
                    CourseHardnessModel.HARD -> R.string.section_hard
                    CourseHardnessModel.INTENSE -> R.string.section_intense
                }
            ),
            style = MainTheme.typography.faTag.copy(color = MainTheme.colors.grey2)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Each difficulty has a light and a dark drawable. Like the icon, the image has a null
        // content description, so screen readers rely on the text label beside it.
        Image(painterResource(
            when (course.hardness) {
                CourseHardnessModel.EASY -> if (isLightTheme) R.drawable.ic_section_easy_24dp else R.drawable.ic_section_easy_dark_24dp
                CourseHardnessModel.MEDIUM -> if (isLightTheme) R.drawable.ic_section_medium_24dp else R.drawable.ic_section_medium_dark_24dp
                CourseHardnessModel.HARD -> if (isLightTheme) R.drawable.ic_section_hard_24dp else R.drawable.ic_section_hard_dark_24dp
                CourseHardnessModel.INTENSE -> if (isLightTheme) R.drawable.ic_section_intense_24dp else R.drawable.ic_section_intense_dark_24dp
            }
        ), null)
    }
}
