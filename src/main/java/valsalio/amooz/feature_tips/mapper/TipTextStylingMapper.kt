/*
 * Turns nullable lists of tip styling ranges into StyleableText spans. Each range keeps its
 * from/to offsets. Its attributes become a Compose SpanStyle through toStyleableText, which the
 * input-mode mapper also reuses.
 */
package valsalio.amooz.feature_tips.mapper

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp
import valsalio.amooz.common.extension.colorLabelToCustomColor
import valsalio.amooz.common.theme.Fonts
import valsalio.amooz.common.util.function.getFontWeightType
import valsalio.amooz.common_domain.model.ColorType
import valsalio.amooz.common_domain.model.TextDirectionType
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.common.util.function.getFontWeightType
import valsalio.amooz.feature_tips.model.StylingAttributesModel
import valsalio.amooz.feature_tips.model.StylingModel

/**
 * A null list yields an empty list instead of null. Ranges keep their order and offsets, and
 * nothing checks that from lies below to.
 */
fun List<StylingModel>?.toStyleableTextList(): List<StyleableText> {
    return if (this != null) {
        map {
            StyleableText(
                from = it.from,
                to = it.to,
                style = it.attributes.toStyleableText()
            )
        }
    } else {
        emptyList()
    }
}

/**
 * The colour label goes through ColorType.from, size and line spacing become sp units, and
 * getFontWeightType resolves the weight string.
 */
fun StylingAttributesModel.toStyleableText(): SpanStyle {
    return TextStyle(
        color = ColorType.from(textColor).colorLabelToCustomColor(),
        fontSize = fontSize.sp,
        fontWeight = getFontWeightType(fontWeight),
        fontFamily = fontFamily.let {
            when (fontFamily) {
                // Only Comme gets its own font; every other family falls back to iranSansFaNum.
                valsalio.amooz.common_domain.model.FontFamily.Comme -> {
                    Fonts.comme
                }
                else -> {
                    Fonts.iranSansFaNum
                }
            }
        },
        textDirection = when(this.direction){
            // LTR and RTL map directly; any other value lets Compose infer the direction from the
            // content.
            TextDirectionType.LTR -> TextDirection.Ltr
            TextDirectionType.RTL -> TextDirection.Rtl
            else -> TextDirection.Content
        },
        lineHeight = lineSpacing.sp
    ).toSpanStyle()
}
