/*
 * Draws the header row of the dictionary settings list: a centered title, with a close icon at the
 * end edge whose tap reports dismissal. The class is itself a composable function of
 * LazyItemScope, so an instance can be passed wherever a lazy list item's content lambda is
 * expected. The dismiss callback is captured when the instance is built.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

private class CloseIconItem(
    private val onDismiss: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope){
        // The box spans the full width less 24dp on each side. Each child sets its own alignment,
        // so the title centers across the row while the icon sits at the end edge, which is the
        // left side under a right-to-left layout.
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            contentAlignment = Alignment.TopStart
        ){
            // ContentOrRtl takes the direction from the string's first strong character and falls
            // back to right-to-left when there is none.
            Text(
                text = stringResource(R.string.lexeme_modal_dictionary_settings),
                modifier = Modifier.align(Alignment.Center),
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.ContentOrRtl
                ),
            )

            Image(
                painter = painterResource(R.drawable.ic_close_black_24dp),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp)
                    // Click handling without a ripple indication
                    .composed {
                        // remember inside composed keeps one interaction source per use of this
                        // modifier across recompositions, instead of creating a new one each time.
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = true,
                        ) {
                            // A tap only calls onDismiss; closing the modal is left to the caller.
                            onDismiss()
                        }

                    }
            )
        }
    }
}
