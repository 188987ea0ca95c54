/*
 * Holds Leitner review preferences as an immutable value; every field has a default, so a bare
 * constructor call yields a complete setting.
 */
package valsalio.amooz.common_domain.model.leitner

import valsalio.amooz.common_domain.model.FontSizeTypeEntity
import valsalio.amooz.common_domain.model.FontTypeEntity

data class LeitnerSettingEntity(
    val autoPlayPronunciation: Boolean = true,
    val pronunciationAccent: PronunciationAccentEntity = PronunciationAccentEntity.US,
    val definitionLanguage: DefinitionLanguageEntity = DefinitionLanguageEntity.Persian,
    val faFontSize: FontSizeTypeEntity = FontSizeTypeEntity.medium,
    val enFontSize: FontSizeTypeEntity = FontSizeTypeEntity.medium,
    val faFontType: FontTypeEntity = FontTypeEntity.IranSansFaNum,
    val enFontType: FontTypeEntity = FontTypeEntity.Comme,
)
