/*
 * Converts styling models into Compose span styles for the sentence component, either as plain
 * styled ranges or as ranges flagged for input mode. It also finds the largest line spacing and
 * font size in a list. Both list mappers share one attribute-to-style conversion.
 */
package valsalio.amooz.feature_story.mapper

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp
import valsalio.amooz.common.extension.colorLabelToCustomColor
import valsalio.amooz.common.theme.Fonts
import valsalio.amooz.common.util.function.getFontWeightType
import valsalio.amooz.common_domain.model.ColorType
import valsalio.amooz.common_domain.model.FontFamily as DomainFontFamily
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_story.model.StoryAttributesModel
import valsalio.amooz.feature_story.model.StoryStylingModel

fun List<StoryStylingModel>?.toStyleableTextList(): List<StyleableText>{
    return this?.map {
        StyleableText(
            from = it.from,
            to = it.to,
            isHighlighted = false,
            style = it.style.toStyleableText()
        )
    } ?: mutableListOf()
}

/**
 * An entry whose visibility is false is marked as input mode; a visible entry is not.
 */
fun List<StoryStylingModel>?.toStyleableTextInputMode(): List<StyleableTextInputMode>{
    return this?.map {
        StyleableTextInputMode(
            from = it.from,
            to = it.to,
            style = it.style.toStyleableText(),
            isInputMode = !it.visibility
        )
    } ?: mutableListOf()
}



/**
 * A null lineSpacing falls back to 1.6 times the font size, so a size of 20 gives 32 sp. Any font
 * family other than Comme uses Fonts.iranSansFaNum.
 */
fun StoryAttributesModel.toStyleableText(): SpanStyle {
    return TextStyle(
        color = ColorType.from(this.textColor).colorLabelToCustomColor(),
        fontSize = this.fontSize.sp,
        fontWeight = getFontWeightType(this.fontWeight),
        fontFamily = when(DomainFontFamily.from(this.fontFamily)){
            DomainFontFamily.Comme -> Fonts.comme
            else -> Fonts.iranSansFaNum
        },
        textDirection = TextDirection.Content,
        lineHeight = this.lineSpacing?.sp ?: (fontSize.sp * 1.6),
    ).toSpanStyle()
}

 /**
  * Null spacings count as 0 during the search, so [null, 12, 8] gives 12. A null or empty list, or
  * one where every spacing is null, gives null.
  */
 fun List<StoryStylingModel>?.maxLineSpacing():Int?{
    return this?.maxByOrNull { it.style.lineSpacing ?: 0 }?.style?.lineSpacing
}
fun List<StoryStylingModel>?.maxFontSize():Int?{
    return this?.maxByOrNull { it.style.fontSize }?.style?.fontSize
}
