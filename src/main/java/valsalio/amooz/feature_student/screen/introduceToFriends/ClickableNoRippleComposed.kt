/*
 * Makes a modifier clickable with no visual press indication, and sends each click to the given
 * invite callback by way of an InviteClickAction.
 */
package valsalio.amooz.feature_student.screen.introduceToFriends

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ClickableNoRippleComposed(
  private val enabled: Boolean,
  private val onInvite: () -> Unit,
) {
  @Composable
  operator fun invoke(modifier: Modifier): Modifier {
    // The interaction source is remembered so the same instance survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    return modifier.clickable(
      interactionSource = interactionSource,
      indication = null,
      enabled = enabled,
      onClick = InviteClickAction(onInvite)
    )
  }
}
