/*
 * Actions that either open a dialog for a given setting type or dismiss it.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayer

import valsalio.amooz.feature_settings.model.SettingType

sealed class LessonPlayerSettingUiAction {
    data class ShowDialog(val type: SettingType) : LessonPlayerSettingUiAction()
    data object DismissDialog : LessonPlayerSettingUiAction()
}
