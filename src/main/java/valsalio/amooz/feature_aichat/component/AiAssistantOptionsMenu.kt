/*
 * Builds the AI assistant's options menu and passes it to AppDropdownMenu, which the caller opens
 * and closes through expanded and onDismissMenu. Report and previous-questions entries are always
 * present, and a silence toggle is added only when showSilenceOption is true.
 */
package valsalio.amooz.feature_aichat.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.AppDropdownMenu
import valsalio.amooz.common.component.AppDropdownMenuData

@Composable
fun AiAssistantOptionsMenu(
    expanded: Boolean,
    isSilenced: Boolean = false,
    showSilenceOption: Boolean = false,
    onDismissClick: (() -> Unit)? = null,
    toggleSilence: () -> Unit,
    onReport: () -> Unit,
    onDismissMenu: () -> Unit,
    showPreviousQuestionsFromAi: () -> Unit,
) {
    // The list is mutable so the optional silence entry can be appended. It is rebuilt on each
    // recomposition, so new flag values take effect right away.
    val options = mutableListOf(
        AppDropdownMenuData(
            stringResource(R.string.report),
            painterResource(R.drawable.ic_report_flag_24dp),
            action = onReport
        ),
        AppDropdownMenuData(
            stringResource(R.string.previous_questions),
            painterResource(R.drawable.ic_question_mark_24dp),
            action = showPreviousQuestionsFromAi
        )
    )

    // The label follows isSilenced: true shows ai_no_silence and false shows ai_silence. The icon
    // stays the same, and the caller must flip isSilenced for the label to change.
    if (showSilenceOption) {
        options.add(
            AppDropdownMenuData(
                stringResource(if (isSilenced) R.string.ai_no_silence else R.string.ai_silence),
                painterResource(R.drawable.ic_volume_off),
                action = toggleSilence
            )
        )
    }

    // The nullable onDismissClick is passed through as showMenu unchanged.
    AppDropdownMenu(
        modifier = Modifier
            .padding(8.dp)
            .size(24.dp),
        menuVisible = expanded,
        showMenu = onDismissClick,
        onDismissMenu = onDismissMenu,
        list = options
    )
}
