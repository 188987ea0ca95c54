/*
 * Converts styling ranges into Compose span styles and into the range records used for fill-in and
 * spelling inputs. Each StylingModel carries from/to offsets, a visibility flag and attributes.
 * The attributes become a SpanStyle through StylingAttributesModel.toStyleableTextInputMode, and
 * hidden ranges are marked as input ranges. The spelling path first widens each hidden range to
 * whole words of the question text. The entity mappers then copy positions, the input flag and
 * hashCode, and take the answer text from a map value when one is given.
 */
package valsalio.amooz.feature_question.mapper

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp

import kotlinx.collections.immutable.ImmutableMap

import valsalio.amooz.common.extension.colorLabelToCustomColor
import valsalio.amooz.common.theme.Fonts
import valsalio.amooz.common.util.function.getFontWeightType
import valsalio.amooz.common_domain.model.ColorType
import valsalio.amooz.common_domain.model.FontFamily
import valsalio.amooz.feature_question.model.StylingAttributesModel
import valsalio.amooz.feature_question.model.StylingModel
import valsalio.amooz.feature_question_domain.model.TextInputModeEntity
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputModeSpell

internal fun List<StylingModel>?.toStyleableTextList(): List<StyleableText> {
    // Offsets are copied unchanged. A null list gives an empty list.
    return this?.map {
        StyleableText(
            from = it.from,
            to = it.to,
            false,
            style = it.attributes.toStyleableTextInputMode(),
        )
    } ?: arrayListOf()
}

internal fun List<StylingModel>?.toStyleableTextInputMode(): List<StyleableTextInputMode> {
    return this?.map {
        // isInputMode is the inverse of visibility, so a hidden range becomes an input range.
        StyleableTextInputMode(
            from = it.from,
            to = it.to,
            style = it.attributes.toStyleableTextInputMode(),
            isInputMode = !it.visibility,
            isHighlighted = it.isHighlighted,
            hashCode = it.hashCode
        )
    } ?: arrayListOf()
}

internal fun List<StylingModel>?.toTextInputModeEntity(): List<TextInputModeEntity> {
    // Goes through toStyleableTextInputMode, so the input flag is derived the same way as there.
    // No answer text is attached here.
    return this?.toStyleableTextInputMode()?.map {
        TextInputModeEntity(
            from = it.from,
            to = it.to,
            isInputMode = it.isInputMode,
            hashCode = it.hashCode
        )
    } ?: arrayListOf()
}
internal fun ImmutableMap<StyleableTextInputMode, String>.toTextInputModeEntity(): List<TextInputModeEntity> {
    // Each key is an input range and its value is the entered text, which is stored as text.
    return this.entries.map {
        TextInputModeEntity(
            from = it.key.from,
            to = it.key.to,
            isInputMode = it.key.isInputMode,
            text = it.value,
            hashCode = it.key.hashCode
        )
    }
}

internal fun List<StylingModel>?.toTextInputModeEntity(questionPhrase: String?): List<TextInputModeEntity> {
    // Unlike the overload without a parameter, the offsets here come from
    // toStyleableTextInputModeSpell. Hidden ranges are therefore widened to whole words of
    // questionPhrase.
    return this?.toStyleableTextInputModeSpell(questionPhrase)?.map {
        TextInputModeEntity(
            from = it.from,
            to = it.to,
            isInputMode = it.isInputMode,
            hashCode = it.hashCode,
        )
    } ?: arrayListOf()
}
internal fun Map<StyleableTextInputModeSpell, String>.toTextInputModeSpellEntity(): List<TextInputModeEntity> {
    // The map value is stored as mappedText rather than text.
    return this.entries.map {
        TextInputModeEntity(
            from = it.key.from,
            to = it.key.to,
            isInputMode = it.key.isInputMode,
            mappedText = it.value,
            hashCode = it.key.hashCode
        )
    }
}

internal fun List<StylingModel>?.maxLineSpacing(): Int? {
    // Gives null for a null or empty list. On ties, maxByOrNull keeps the first range.
    return this?.maxByOrNull { it.attributes.lineSpacing }?.attributes?.lineSpacing
}

internal fun List<StylingModel>?.maxFontSize(): Int? {
    return this?.maxByOrNull { it.attributes.fontSize }?.attributes?.fontSize
}

// Hidden ranges are widened to whole words, bounded by the separators found in mainText.
internal fun List<StylingModel>?.toStyleableTextInputModeSpell(mainText: String?): List<StyleableTextInputModeSpell> {
    // Collects each run of characters that are not letters, digits, apostrophes, parentheses or
    // question marks. These runs are the separators used for widening.
    val words = Regex("[^(?s)\\p{L}\\p{N}']+")
        .findAll(mainText.orEmpty()).map { it.value }.toList()
    return this?.map { model ->
        var fromNew = model.from
        var toNew = model.to
        var inputAnswerFrom: Int? = null
        var inputAnswerTo: Int? = null
        // Visible ranges keep their original offsets and get null damage bounds.
        if (!model.visibility) {
            fromNew = mainText?.lastIndexOfAny(words, startIndex = model.from)
                ?: -1
            toNew = mainText?.indexOfAny(words, startIndex = model.to)
                ?: 0
            // A value of -1 means no separator was found, so the range starts at 0 or ends at the
            // text length. If mainText is null, toNew is already 0 and stays 0.
            fromNew = if (fromNew == -1) 0 else fromNew.plus(1)
            toNew = if (toNew == -1) (mainText?.length ?: 0) else toNew
            // These bounds are relative to the widened start. In the example above they are max(0,
            // 3-2)=1 and min(5, 5-2)=3, which marks "ik" inside "like".
            inputAnswerFrom = maxOf(0, model.from - fromNew)
            inputAnswerTo = minOf(model.to, model.to - fromNew)
        }
        StyleableTextInputModeSpell(
            from = fromNew,
            to = toNew,
            damageStart = inputAnswerFrom,
            damageEnd = inputAnswerTo,
            isInputMode = !model.visibility,
            style = model.attributes.toStyleableTextInputMode(),
            hashCode = model.hashCode
        )
    } ?: arrayListOf()
}
internal fun StylingAttributesModel.toStyleableTextInputMode(): SpanStyle {
    // Only span-level properties survive toSpanStyle: color, size, weight and family.
    // textDirection and lineHeight belong to the paragraph style. Any font family other than
    // Comme, including an unknown one, uses iranSansFaNum.
    return TextStyle(
        color = ColorType.from(textColor).colorLabelToCustomColor(),
        fontSize = fontSize.sp,
        fontWeight = getFontWeightType(fontWeight),
        textDirection = TextDirection.Content,
        lineHeight = lineSpacing.sp,
        fontFamily = if (FontFamily.from(fontFamily) == FontFamily.Comme) Fonts.comme else Fonts.iranSansFaNum
    ).toSpanStyle()
}
