/*
 * Maps a tip's background colour choice to the four theme colours used to draw it: background,
 * border, header and icon.
 */
package valsalio.amooz.feature_tips.component

import androidx.compose.runtime.Composable
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_tips.model.BackgroundModel
import valsalio.amooz.feature_tips.model.TipBackgroundColorModel
import valsalio.amooz.feature_tips.model.TipColors

@Composable
internal fun decideTipColors(model: BackgroundModel?) =
    when (model?.color) {
        TipBackgroundColorModel.RED -> {
            TipColors(
                bg = MainTheme.colors.tipRedBackground,
                border = MainTheme.colors.tableRedBackground,
                header = MainTheme.colors.accent2Main,
                icon = MainTheme.colors.error,
            )
        }

        // Blue and the fallback share systemColorBlue for the icon; they differ only in
        // background, border and header.
        TipBackgroundColorModel.BLUE -> {
            TipColors(
                bg = MainTheme.colors.primaryMinimum,
                border = MainTheme.colors.selectedNotifications,
                header = MainTheme.colors.primaryLight,
                icon = MainTheme.colors.systemColorBlue,
            )
        }

        TipBackgroundColorModel.GREEN -> {
            TipColors(
                bg = MainTheme.colors.tipGreenBackground,
                border = MainTheme.colors.tableGreenBackground,
                header = MainTheme.colors.secondaryLight,
                icon = MainTheme.colors.success,
            )
        }

        else -> {
            TipColors(
                bg = MainTheme.colors.background,
                border = MainTheme.colors.accent3,
                header = MainTheme.colors.border,
                icon = MainTheme.colors.systemColorBlue,
            )
        }
    }
