/*
 * Draws the edit-profile header: a back arrow that calls onExit, the edit-profile title, and a
 * Save text in the second slot whose color and behaviour follow state.saveProfileEnabled.
 */
package valsalio.amooz.feature_student.screen.editProfile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * The flag is read twice: once while composing, to pick the color, and again at tap time, for the
 * guard.
 */
@Composable
internal fun EditProfileTopBar(
    onExit: () -> Unit,
    state: EditProfileScreenState,
    onSaveProfile: () -> Unit,
) {
    // onSecondActionClick is left empty because saving is handled by the Save text's own click
    // modifier inside secondIconContent.
    SimpleHeader(
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = { onExit() },
                title = stringResource(R.string.edit_profile),
                secondIconContent = {
                    // Save button
                    Text(
                        text = stringResource(R.string.save),
                        style = MainTheme.typography.button.copy(
                            color = if (state.saveProfileEnabled) MainTheme.colors.systemColorBlue else MainTheme.colors.grey3,
                            textAlign = TextAlign.Center,
                            textDirection = TextDirection.Content
                        ),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .clickableNoRipple(enabled = true) {
                                // The click is always enabled, so this check is what blocks
                                // saving; when saveProfileEnabled is false the tap does nothing,
                                // and the grey3 color is the only visible sign.
                                if (state.saveProfileEnabled) {
                                    onSaveProfile()
                                }
                            }
                    )
                },
                onSecondActionClick = {},
            )
}
