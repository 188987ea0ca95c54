/*
 * Holds the whole tips screen state as one immutable value, and its defaults describe a fresh
 * screen that is loading, has no tips and hides the continue button.
 */
package valsalio.amooz.feature_tips.screen

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_tips.model.TipModel

/**
 * Nullable course, sub-course, tip and title fields stay null until supplied, and tipsData is an
 * ImmutableList, so it cannot be changed in place.
 */
data class TipsScreenState(
    val parentCourseId: Int? = null,
    val parentCourseName: String? = null,
    val parentSubCourseId: Int? = null,
    val parentSubCourseName: String? = null,
    val tipId: Int? = null,
    val tipsData: ImmutableList<TipModel> = persistentListOf(),
    val isFromLesson: Boolean = false,
    val showContinueButton: Boolean = false,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val titleTip: String? = null,
    val sessionTitle: String? = null,
    val continueLoading: Boolean = false,
)
