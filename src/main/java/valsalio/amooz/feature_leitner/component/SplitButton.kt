package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDirection
import valsalio.amooz.common.theme.MainTheme

/**
 * The size argument is ignored; text direction follows the label's content, falling back to
 * right-to-left when it cannot be determined.
 */
private val TabContent: @Composable BoxScope.(tab: String, size: Int) -> Unit =
    { tab, _ ->
        Text(
            tab,
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.ContentOrRtl
            )
        )
    }
