package valsalio.amooz.common.extension

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import valsalio.amooz.common.theme.rememberedColors
import valsalio.amooz.common_domain.model.ColorType

/**
 * Reads "#RRGGBB" or "#AARRGGBB" (the # is optional). Anything else gives Color.Unspecified, so
 * a bad value from the server leaves the default color in place instead of failing.
 */
fun String.hexToJetpackColor(): Color {
    val digits = trim().removePrefix("#")
    val value = digits.toLongOrNull(16)
    return when {
        value == null || digits.startsWith("-") || digits.startsWith("+") -> Color.Unspecified
        digits.length == 6 -> Color(0xFF000000L or value)
        digits.length == 8 -> Color(value)
        else -> Color.Unspecified
    }
}

/** The same color with its luminance as grey, alpha kept. */
fun toGray(color: Color): Color {
    val luminance = 0.299f * color.red + 0.587f * color.green + 0.114f * color.blue
    return Color(luminance, luminance, luminance, color.alpha)
}

/** ARGB int for the framework's View and Paint APIs. */
fun Color.toLegacyInt(): Int = toArgb()

/** The theme color a server color label names. */
fun ColorType.colorLabelToCustomColor(): Color = when (this) {
    ColorType.PrimaryMain -> rememberedColors.primary
    ColorType.SystemBlue -> rememberedColors.systemColorBlue
    ColorType.SecondaryMain -> rememberedColors.secondary
    ColorType.Accent1Main -> rememberedColors.accent1Main
    ColorType.Accent2Main -> rememberedColors.accent2Main
    ColorType.Grey1 -> rememberedColors.grey1
    ColorType.Grey3 -> rememberedColors.grey3
    ColorType.Purple -> rememberedColors.purple
}
