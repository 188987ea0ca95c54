/*
 * Holds one composable lambda that places a 16 dp vertical spacer as an item inside a lazy list
 * scope, so the same instance can be reused on every call.
 */
package valsalio.amooz.main.presentation.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsVersionUpdatedSheet {

    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
