/*
 * Keeps a popup's visibility in Compose state, starting hidden, so composables reading isVisible
 * recompose after show or hide.
 */
package valsalio.amooz.feature_tool_tip.ui

import androidx.compose.runtime.mutableStateOf

class TopBarState {
    private var isPopVisible = mutableStateOf(false)
    fun show() {
        isPopVisible.value = true
    }
    fun hide(){
        isPopVisible.value = false
    }
    fun isVisible():Boolean{
        return isPopVisible.value
    }
}
