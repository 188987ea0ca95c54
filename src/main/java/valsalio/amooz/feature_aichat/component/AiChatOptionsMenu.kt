/*
 * Builds the AI chat options menu with a fixed list of three entries: playback speed, a silence
 * toggle and report. The caller holds all the state: expanded controls visibility, and each click
 * is sent back through a callback.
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

/**
 * isSilenced has no default here, because the silence entry is always shown and needs the current
 * state to pick its label.
 */
@Composable
fun AiChatOptionsMenu(
    expanded: Boolean,
    isSilenced: Boolean,
    onDismissClick: (() -> Unit)? = null,
    toggleSilence: () -> Unit,
    onReport: () -> Unit,
    onDismissMenu: () -> Unit,
    onShowSpeedSheet: () -> Unit,
) {
    // The list is built inline on each recomposition. The silence label reads ai_no_silence when
    // isSilenced is true and ai_silence otherwise, while its icon never changes. The speed icon
    // comes from the feature_shared resources, and the other icons come from common.
    AppDropdownMenu(
        modifier = Modifier
            .padding(8.dp)
            .size(24.dp),
        menuVisible = expanded,
        list = listOf(
            AppDropdownMenuData(
                stringResource(R.string.play_back_speed),
                painterResource(valsalio.amooz.feature_shared.R.drawable.ic_speed_24dp),
                action = onShowSpeedSheet
            ),
            AppDropdownMenuData(
                stringResource(if (isSilenced) R.string.ai_no_silence else R.string.ai_silence),
                painterResource(R.drawable.ic_volume_off),
                action = toggleSilence
            ),
            AppDropdownMenuData(
                stringResource(R.string.report),
                painterResource(R.drawable.ic_report_flag_24dp),
                action = onReport
            ),
        ),
        showMenu = onDismissClick,
        onDismissMenu = onDismissMenu,
    )
}
