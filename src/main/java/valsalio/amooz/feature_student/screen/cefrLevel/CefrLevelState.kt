/*
 * Immutable state for the CEFR level screen: the selected level and its name, the loading box
 * status, and the fetched courses, which are null before any successful load.
 */
package valsalio.amooz.feature_student.screen.cefrLevel

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_student.model.CefrLevelModel

data class CefrLevelState(
    val currentLevel: CefrLevelModel = CefrLevelModel.A1,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val courses: List<CourseEntity>? = null,
    val myLevelName: String = ""
)
