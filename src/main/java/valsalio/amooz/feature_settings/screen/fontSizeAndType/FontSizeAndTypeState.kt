/*
 * Immutable state for the font size and type screen, holding both Leitner and mediacast settings.
 */
package valsalio.amooz.feature_settings.screen.fontSizeAndType

import valsalio.amooz.common.model.leitner.LeitnerSettingModel
import valsalio.amooz.common.model.media.MediacastSettingModel

/**
 * isFromLeitner defaults to true.
 */
data class FontSizeAndTypeState(
    val isEnglishText : Boolean = false,
    val isFromLeitner: Boolean = true,
    val leitnerSetting: LeitnerSettingModel = LeitnerSettingModel(),
    val mediacastSettingModel : MediacastSettingModel = MediacastSettingModel(),
)
