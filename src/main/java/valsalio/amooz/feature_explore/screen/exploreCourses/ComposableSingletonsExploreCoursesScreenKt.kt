/*
 * Keeps two fixed lambdas as item content for a lazy list: one draws a full-width circular
 * progress indicator, the other a 16 dp spacer; being stored in an object, each lambda is made
 * once and the same instance is reused.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.CircularProgressIndicator

@Suppress("detekt:all")
object ComposableSingletonsExploreCoursesScreenKt {
    // Loading indicator item and bottom spacer item of the explore courses list

    @Suppress("UNUSED_PARAMETER")
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator(modifier = Modifier.fillMaxWidth(), ) }
    
    /**
     * The spacer sets only a height, so it adds 16 dp of vertical space after the other items.
     */
    @Suppress("UNUSED_PARAMETER")
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }
}
