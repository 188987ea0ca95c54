package valsalio.amooz.feature_tips.component

import androidx.compose.runtime.Composable
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_tips.model.BackgroundModel
import valsalio.amooz.feature_tips.model.TipBackgroundColorModel
import valsalio.amooz.feature_tips.model.TipColors

/**
 * A null model, a null color, or any color other than red, blue or green gets the neutral palette.
 */
@Composable
internal fun decideTipColors(model: BackgroundModel?) =
    when (model?.color) {
        // Every branch fills all four TipColors slots from the current theme.
        TipBackgroundColorModel.RED -> {
            TipColors(
                primaryColor = MainTheme.colors.tipRedBackground,
                secondary = MainTheme.colors.tableRedBackground,
                descriptionTextColor = MainTheme.colors.accent2Main,
                htmlLinkColor = MainTheme.colors.error,
            )
        }

        TipBackgroundColorModel.BLUE -> {
            TipColors(
                primaryColor = MainTheme.colors.primaryMinimum,
                secondary = MainTheme.colors.selectedNotifications,
                descriptionTextColor = MainTheme.colors.primaryLight,
                htmlLinkColor = MainTheme.colors.systemColorBlue,
            )
        }

        TipBackgroundColorModel.GREEN -> {
            TipColors(
                primaryColor = MainTheme.colors.tipGreenBackground,
                secondary = MainTheme.colors.tableGreenBackground,
                descriptionTextColor = MainTheme.colors.secondaryLight,
                htmlLinkColor = MainTheme.colors.success,
            )
        }

        else -> {
            // This is the fallback palette. Its link color matches the blue tip's, so links look
            // the same in neutral and blue tips.
            TipColors(
                primaryColor = MainTheme.colors.background,
                secondary = MainTheme.colors.accent3,
                descriptionTextColor = MainTheme.colors.border,
                htmlLinkColor = MainTheme.colors.systemColorBlue,
            )
        }
    }
