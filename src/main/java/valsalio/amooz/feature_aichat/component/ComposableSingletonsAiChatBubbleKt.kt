/*
 * Holds a reusable composable lambda that draws the retry icon tinted with the theme's grey2 and
 * an empty content description.
 */
package valsalio.amooz.feature_aichat.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

object `ComposableSingletons$AiChatBubbleKt` {
  internal val lambda_1: @Composable () -> Unit = {
      Icon(
          painter = painterResource(R.drawable.ic_retry),
          contentDescription = "",
          tint = MainTheme.colors.grey2,
      )
  }
}
