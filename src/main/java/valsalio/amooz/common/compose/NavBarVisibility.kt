package valsalio.amooz.common.compose

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the bottom navigation bar shows; snapshot state, so readers recompose on changes. */
class LocalNavBarVisibility {
    private val bottomBar = mutableStateOf(false)

    val bottomBarState: Boolean
        get() = bottomBar.value

    fun setBottomBarState(show: Boolean) {
        bottomBar.value = show
    }
}

val LocalNavBarVisibilityProvider = staticCompositionLocalOf { LocalNavBarVisibility() }
