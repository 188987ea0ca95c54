/*
 * Immutable tips screen state in which every field has a default, so TipsScreenState() starts with
 * no course or tip, an empty list, loading, and the default snackbar.
 */
package valsalio.amooz.feature_tips.tips

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.component.SnackBarState
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_tips.model.TipModel

data class TipsScreenState(
    val parentCourseId: Int? = null,
    val parentCourseName: String? = null,
    val parentSubCourseId: Int? = null,
    val parentSubCourseName: String? = null,
    val tipId: Int? = null,
    val tipsData: ImmutableList<TipModel> = persistentListOf(),
    val isFromLesson: Boolean = false,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val snackBarState: SnackBarState = SnackBarState.Default,
    val titleTip: String? = null,
    val sessionTitle: String? = null,
    val continueLoading: Boolean = false,
)
