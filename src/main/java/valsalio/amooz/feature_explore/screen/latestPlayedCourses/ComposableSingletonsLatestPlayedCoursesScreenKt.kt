/*
 * Holds three composable lambdas for lazy list items as properties of one object, so each is built
 * once and reused. Two draw a 16 dp vertical gap and one draws a full-width progress indicator.
 */
package valsalio.amooz.feature_explore.screen.latestPlayedCourses

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.CircularProgressIndicator

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsLatestPlayedCoursesScreenKt {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            Modifier.fillMaxWidth()
        )
    }

    /**
     * Same content as lambda_1, yet it is a separate instance, so callers can use either.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
