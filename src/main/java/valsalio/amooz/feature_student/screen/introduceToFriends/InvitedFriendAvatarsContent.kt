/*
 * Draws circular avatars for invited friends, using at most the first four students and showing
 * them in reverse order. The list that is drawn lives in a Ref holder that the caller passes in.
 * It is replaced only when more than four students arrive; otherwise whatever the holder already
 * contains is drawn. When the separate invited count is above four, a tile showing the surplus
 * appears just before the first avatar drawn.
 */
package valsalio.amooz.feature_student.screen.introduceToFriends

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Ref
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.model.InvitedFriendsModel
import valsalio.amooz.feature_student.model.StudentInvitedFriendsModel

internal class InvitedFriendAvatarsContent(
    private val invitedFriends: InvitedFriendsModel,
    private val firstTimeStudentsInvitedList: Ref.ObjectRef<ImmutableList<StudentInvitedFriendsModel?>?>,
    private val studentsInvitedCount: Int,
) {
  @Composable
  operator fun invoke() {
    val students = invitedFriends.students
    // A list of four or fewer students leaves the holder untouched, so it keeps its earlier value,
    // which may be null.
    if ((students?.size ?: 0) > 4) {
      // Keeps indices 0 to 3, so seven students give the first four.
      firstTimeStudentsInvitedList.element = students?.subList(0, 4)
    }

    val firstTimeStudents = firstTimeStudentsInvitedList.element
    // Reversed so the fourth student is drawn first and the first student last.
    val reversedStudents = firstTimeStudents?.reversed()
    // Nothing is drawn while the holder is null.
    if (reversedStudents!=null) {
      for (indexedValue in reversedStudents.withIndex()) {
        val index = indexedValue.index
        val student = indexedValue.value
        // Before the first avatar, show a "N+" tile for the invited friends beyond the first four
        if (index == 0 && studentsInvitedCount > 4) {
          Box(
            modifier = Modifier
              .size(72.dp)
              .shadow(elevation = 1.dp, shape = CircleShape)
              .clip(CircleShape)
              .background(MainTheme.colors.whiteFlexible, CircleShape),
            contentAlignment = Alignment.Center,
          ) {
            ImageLoader(
              modifier = Modifier
                .size(68.dp)
                .clip(CircleShape)
                .border(2.dp, MainTheme.colors.whiteFlexible, CircleShape),
              model = null,
              placeholderRes = R.drawable.bg_more_reaction,
            )

            // Shows how many are beyond four: nine invited gives "5+". Forcing left-to-right
            // direction keeps the plus sign after the digits.
            Text(
              text = "${studentsInvitedCount - 4}+",
              modifier = Modifier
                .fillMaxWidth(),
              textAlign = TextAlign.Center,
              maxLines = 1,
              style = MainTheme.typography.faPageHeaderOpposite.copy(textDirection = TextDirection.Ltr),
            )
          }
        }
        // One avatar is drawn for every entry, including null ones, whose picture is passed as
        // null.
        Box(
          modifier = Modifier
            .size(72.dp)
            .shadow(elevation = 1.dp, shape = CircleShape)
            .clip(CircleShape)
            .background(MainTheme.colors.whiteFlexible, CircleShape),
          contentAlignment = Alignment.Center,
        ) {
          ImageLoader(
            modifier = Modifier
              .size(68.dp)
              .clip(CircleShape)
              .border(2.dp, MainTheme.colors.whiteFlexible, CircleShape),
            model = student?.profilePic,
            placeholderRes = R.drawable.ic_profile,
          )
        }
      }
    }
  }
}
