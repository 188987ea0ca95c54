/*
 * Measures text in dp for a Compose TextStyle, using an Android TextPaint set to the resolved
 * typeface and the sp-converted size. baseSize is the single-line width from measureText, with
 * ascent plus descent as its height. size is the wrapped StaticLayout size when a width is given,
 * and otherwise equals baseSize.
 */
package valsalio.amooz.common.util.compose

import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.extension.spToPx

@Composable
fun measureTextSize(text: String, textStyle: TextStyle, width: Int? = null): TextSize {

    return TextPaint().run {
        val fontResolver = LocalFontFamilyResolver.current
        // The resolved typeface is remembered per resolver and style. Unset weight, style and
        // synthesis fall back to Normal, Normal and All.
        val typeface = remember(fontResolver, textStyle) {
            fontResolver.resolve(
                fontFamily = textStyle.fontFamily,
                fontWeight = textStyle.fontWeight ?: FontWeight.Normal,
                fontStyle = textStyle.fontStyle ?: FontStyle.Normal,
                fontSynthesis = textStyle.fontSynthesis ?: FontSynthesis.All
            )
        }.value as Typeface

        textSize = textStyle.fontSize.spToPx()
        this.typeface = typeface

        val nativeValue = measureText(text)
        val textWidth = nativeValue.pxToDp()
        // Line Height = Ascent + Descent (approximately)
        val textHeight = (-this.ascent() + this.descent()).pxToDp()
        val staticLayoutSize = if (width != null) {
            // The width here is in pixels, unlike the dp results. The layout wraps the whole text
            // to that width, so its height covers every wrapped line.
            val builder = StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                this,
                width
            )

            val staticLayout = builder.build()
            val layoutHeight = staticLayout.height.toFloat().pxToDp()
            DpSize(staticLayout.width.toFloat().pxToDp(), layoutHeight)
        } else DpSize(textWidth, textHeight)

        TextSize(
            baseSize = DpSize(DpSize(textWidth, textHeight).width, DpSize(textWidth, textHeight).height),
            size = DpSize(staticLayoutSize.width, staticLayoutSize.height),
        )
    }
}
