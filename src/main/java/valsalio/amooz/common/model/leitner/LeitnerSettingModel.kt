/*
 * Immutable Leitner display settings whose defaults are the US accent, Persian definitions, medium
 * font sizes and the named font types; copy() yields changed settings and leaves the original as
 * it was.
 */
package valsalio.amooz.common.model.leitner

import valsalio.amooz.common.model.FontSizeTypeModel
import valsalio.amooz.common.model.FontTypeModel

data class LeitnerSettingModel(
    val autoPlayPronunciation: Boolean = true,
    val pronunciationAccent: PronunciationAccentModel = PronunciationAccentModel.US,
    val definitionLanguage: DefinitionLanguageModel = DefinitionLanguageModel.Persian,
    val faFontSize: FontSizeTypeModel = FontSizeTypeModel.medium,
    val enFontSize: FontSizeTypeModel = FontSizeTypeModel.medium,
    val faFontType: FontTypeModel = FontTypeModel.IranSansFaNum,
    val enFontType: FontTypeModel = FontTypeModel.Comme
)
