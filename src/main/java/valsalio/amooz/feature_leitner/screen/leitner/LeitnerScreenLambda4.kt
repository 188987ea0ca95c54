/*
 * Packages the Leitner screen's inputs into a function object that takes a Composer and an Int.
 * These inputs are the SavedStateHandle, the current LeitnerState, the SharedFlow of
 * LeitnerUiAction, callbacks for navigation, sorting, selection, dialogs and refresh, and three
 * integers. Invoking it hands all of them to leitnerScreenLambda4; this class only holds and
 * forwards values.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import androidx.compose.runtime.Composer
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel

/**
 * All fields are read-only and set at construction, so every invoke passes the same state
 * snapshot; a new LeitnerState needs a new instance.
 */
internal class LeitnerScreenLambda4(
    private val handle: SavedStateHandle,
    private val state: LeitnerState,
    private val flow: SharedFlow<LeitnerUiAction>,
    private val onNavigateToStore: (ShoppingNavType) -> Unit,
    private val onNavigateToLeitnerReview: () -> Unit,
    private val onSortLeitnerList: (LeitnerSoringModel) -> Unit,
    private val onDismissSortMenu: () -> Unit,
    private val onNavigateToUnSafeDirectPurchase: () -> Unit,
    private val onSelectLeitnerItem: (Int) -> Unit,
    private val onRetry: () -> Unit,
    private val onSelectTab: (Int) -> Unit,
    private val onRefresh: () -> Unit,
    private val content: (Any?, Any?) -> Unit,
    private val onChangeTab: (LeitnerSoringModel) -> Unit,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onBack: () -> Unit,
    private val onNavigate: (Any?) -> Unit,
    private val onDelete: (Any?) -> Unit,
    private val first: Int,
    private val second: Int,
    private val third: Int,
) : Function2<Composer?, Int?, Unit> {
    /**
     * Arguments are forwarded by name, one to one, with the received Composer and Int appended as
     * it and index; keep this list in step with leitnerScreenLambda4's parameters when either
     * changes.
     */
    override fun invoke(it: Composer?, index: Int?) {
        leitnerScreenLambda4(
            handle = handle,
            state = state,
            flow = flow,
            onNavigateToStore = onNavigateToStore,
            onNavigateToLeitnerReview = onNavigateToLeitnerReview,
            onSortLeitnerList = onSortLeitnerList,
            onDismissSortMenu = onDismissSortMenu,
            onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
            onSelectLeitnerItem = onSelectLeitnerItem,
            onRetry = onRetry,
            onSelectTab = onSelectTab,
            onRefresh = onRefresh,
            content = content,
            onChangeTab = onChangeTab,
            onDismiss = onDismiss,
            onCancel = onCancel,
            onConfirm = onConfirm,
            onBack = onBack,
            onNavigate = onNavigate,
            onDelete = onDelete,
            first = first,
            second = second,
            third = third,
            it = it,
            index = index,
        )
    }
}
