package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp
import valsalio.amooz.common.model.FontTypeModel
import valsalio.amooz.common.model.getValue as getFontSizeValue
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.getValue as getLineSpacingValue
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_mediacast.model.SubtitleStyle

/**
 * Builds the English and Persian subtitle text styles from the user's mediacast settings.
 */
@Composable
fun GetSubTitleStyle(mediacastSetting: MediacastSettingModel): SubtitleStyle {
    // One spacing factor applies to both the Persian and English styles.
    val lineSpacing = mediacastSetting.lineSpacing.getLineSpacingValue()
    return SubtitleStyle(
        fa = (
                when (mediacastSetting.faFontType) {
                    // Any other font type falls back to faBody.
                    FontTypeModel.IranSansFaNum -> MainTheme.typography.faBody
                    FontTypeModel.Nazanin -> MainTheme.typography.bNazanin
                    else -> MainTheme.typography.faBody
                }
                ).let {
                // Line height scales the base style's line height, not the chosen font size: 24sp
                // times 1.5 gives 36sp whatever size the user picks. Compose cannot multiply an
                // unspecified TextUnit, so the base style needs an explicit lineHeight.
                it.copy(
                    fontSize = mediacastSetting.faFontSize.getFontSizeValue().sp,
                    lineHeight = it.lineHeight * lineSpacing,
                    textAlign = TextAlign.Right,
                    textDirection = TextDirection.Rtl,
                )
            },

        en = (
                when (mediacastSetting.enFontType) {
                    // Any other font type falls back to enBody.
                    FontTypeModel.Comme -> MainTheme.typography.enBody
                    FontTypeModel.Calibri -> MainTheme.typography.calibri
                    else -> MainTheme.typography.enBody
                }
                ).let {
                it.copy(
                    fontSize = mediacastSetting.enFontSize.getFontSizeValue().sp,
                    lineHeight = it.lineHeight * lineSpacing,
                    textAlign = TextAlign.Left,
                    textDirection = TextDirection.Ltr,
                )
            },
    )
}
