/*
 * Maps Leitner settings from the UI model to the domain entity, one field at a time. The top-level
 * function hands each enum field to its own converter below. The two font sizes share one
 * converter, and the two font types share another. Every converter pairs constants by matching
 * name, not by ordinal, so the two enums of a pair may list their constants in different orders.
 */
package valsalio.amooz.common.mapper

import valsalio.amooz.common.model.FontSizeTypeModel
import valsalio.amooz.common.model.FontTypeModel
import valsalio.amooz.common.model.leitner.DefinitionLanguageModel
import valsalio.amooz.common.model.leitner.LeitnerSettingModel
import valsalio.amooz.common.model.leitner.PronunciationAccentModel
import valsalio.amooz.common_domain.model.FontSizeTypeEntity
import valsalio.amooz.common_domain.model.FontTypeEntity
import valsalio.amooz.common_domain.model.leitner.DefinitionLanguageEntity
import valsalio.amooz.common_domain.model.leitner.LeitnerSettingEntity
import valsalio.amooz.common_domain.model.leitner.PronunciationAccentEntity

/**
 * autoPlayPronunciation is copied as it is. Each other field goes through its own converter call,
 * so faFontSize and enFontSize, for example, keep their separate values.
 */
fun LeitnerSettingModel.toLeitnerSettingEntity(): LeitnerSettingEntity {
    return LeitnerSettingEntity(
        autoPlayPronunciation = autoPlayPronunciation,
        pronunciationAccent = pronunciationAccent.toPronunciationAccentEntity(),
        definitionLanguage = definitionLanguage.toDefinitionLanguageEntity(),
        faFontSize = faFontSize.toFontSizeTypeEntity(),
        enFontSize = enFontSize.toFontSizeTypeEntity(),
        faFontType = faFontType.toFontTypeEntity(),
        enFontType = enFontType.toFontTypeEntity()
    )
}

fun PronunciationAccentModel.toPronunciationAccentEntity(): PronunciationAccentEntity {
    // This when is an expression with no else branch, so it must cover every constant. Adding a
    // constant to PronunciationAccentModel stops compilation until a matching branch is added
    // here.
    return when (this) {
        PronunciationAccentModel.US -> PronunciationAccentEntity.US
        PronunciationAccentModel.UK -> PronunciationAccentEntity.UK
    }
}

fun DefinitionLanguageModel.toDefinitionLanguageEntity(): DefinitionLanguageEntity {
    // Both languages map one to one. A new DefinitionLanguageModel constant likewise needs a
    // branch here before the code compiles.
    return when (this) {
        DefinitionLanguageModel.English -> DefinitionLanguageEntity.English
        DefinitionLanguageModel.Persian -> DefinitionLanguageEntity.Persian
    }
}

fun FontSizeTypeModel.toFontSizeTypeEntity(): FontSizeTypeEntity {
    // The six sizes map one to one. For example, somewhat_large stays somewhat_large and is not
    // folded into large.
    return when (this) {
        FontSizeTypeModel.very_small -> FontSizeTypeEntity.very_small
        FontSizeTypeModel.small -> FontSizeTypeEntity.small
        FontSizeTypeModel.medium -> FontSizeTypeEntity.medium
        FontSizeTypeModel.somewhat_large -> FontSizeTypeEntity.somewhat_large
        FontSizeTypeModel.large -> FontSizeTypeEntity.large
        FontSizeTypeModel.very_large -> FontSizeTypeEntity.very_large
    }
}

fun FontTypeModel.toFontTypeEntity(): FontTypeEntity {
    // Font types map by identical name, and the same converter serves both faFontType and
    // enFontType.
    return when (this) {
        FontTypeModel.IranSansFaNum -> FontTypeEntity.IranSansFaNum
        FontTypeModel.Nazanin -> FontTypeEntity.Nazanin
        FontTypeModel.Comme -> FontTypeEntity.Comme
        FontTypeModel.Calibri -> FontTypeEntity.Calibri
    }
}
