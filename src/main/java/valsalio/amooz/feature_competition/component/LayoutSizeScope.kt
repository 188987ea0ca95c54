package valsalio.amooz.feature_competition.component

import androidx.compose.ui.Modifier

/**
 * Scope for accessing parent data modifier functions
 */
internal object LayoutSizeScope {
    /**
     * Attaches both keys as parent data the enclosing layout reads per child.
     */
    fun Modifier.ItemKey(key0: Any, key1: Any): Modifier =
        this then LayoutSizeParentData(key0, key1)
}
