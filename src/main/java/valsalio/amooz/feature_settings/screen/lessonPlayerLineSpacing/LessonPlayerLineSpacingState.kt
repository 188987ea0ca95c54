/*
 * Holds the line spacing screen's state: the lesson player settings model, which starts from its
 * defaults.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing

import valsalio.amooz.common.model.media.MediacastSettingModel

data class LessonPlayerLineSpacingState(
    val mediacastSettingModel: MediacastSettingModel = MediacastSettingModel()
)
