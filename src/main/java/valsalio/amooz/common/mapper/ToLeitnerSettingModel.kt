/*
 * Maps Leitner settings from the domain entity back to the UI model, mirroring the converters in
 * ToLeitnerSettingEntity. The top-level function hands each enum field to a per-enum converter
 * below, pairing constants by matching name. Converting a model to an entity and back yields the
 * same constant in every enum field, and autoPlayPronunciation is carried unchanged.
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
 * Each enum field is converted on its own, so the Persian and English font sizes and font types
 * stay independent of each other.
 */
fun LeitnerSettingEntity.toLeitnerSettingModel(): LeitnerSettingModel {
    return LeitnerSettingModel(
        autoPlayPronunciation = autoPlayPronunciation,
        pronunciationAccent = pronunciationAccent.toPronunciationAccentModel(),
        definitionLanguage = definitionLanguage.toDefinitionLanguageModel(),
        faFontSize = faFontSize.toFontSizeTypeModel(),
        enFontSize = enFontSize.toFontSizeTypeModel(),
        faFontType = faFontType.toFontTypeModel(),
        enFontType = enFontType.toFontTypeModel()
    )
}

fun PronunciationAccentEntity.toPronunciationAccentModel(): PronunciationAccentModel {
    // This when has no else branch and must be exhaustive, so a new PronunciationAccentEntity
    // constant fails compilation until a branch is added here.
    return when (this) {
        PronunciationAccentEntity.US -> PronunciationAccentModel.US
        PronunciationAccentEntity.UK -> PronunciationAccentModel.UK
    }
}

fun DefinitionLanguageEntity.toDefinitionLanguageModel(): DefinitionLanguageModel {
    return when (this) {
        DefinitionLanguageEntity.English -> DefinitionLanguageModel.English
        DefinitionLanguageEntity.Persian -> DefinitionLanguageModel.Persian
    }
}

fun FontSizeTypeEntity.toFontSizeTypeModel(): FontSizeTypeModel {
    // The six size constants map one to one by name. For example, very_small becomes very_small.
    return when (this) {
        FontSizeTypeEntity.very_small -> FontSizeTypeModel.very_small
        FontSizeTypeEntity.small -> FontSizeTypeModel.small
        FontSizeTypeEntity.medium -> FontSizeTypeModel.medium
        FontSizeTypeEntity.somewhat_large -> FontSizeTypeModel.somewhat_large
        FontSizeTypeEntity.large -> FontSizeTypeModel.large
        FontSizeTypeEntity.very_large -> FontSizeTypeModel.very_large
    }
}

fun FontTypeEntity.toFontTypeModel(): FontTypeModel {
    // Each font constant maps to the constant of the same name. Keep this converter in step with
    // toFontTypeEntity so that round trips stay lossless.
    return when (this) {
        FontTypeEntity.IranSansFaNum -> FontTypeModel.IranSansFaNum
        FontTypeEntity.Nazanin -> FontTypeModel.Nazanin
        FontTypeEntity.Comme -> FontTypeModel.Comme
        FontTypeEntity.Calibri -> FontTypeModel.Calibri
    }
}
