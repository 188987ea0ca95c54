/*
 * Holds two fixed composable lambdas as values of one object, so each is created once. One is a
 * header titled with the explore string, and the other is an 88 dp lazy-list spacer.
 */
package valsalio.amooz.feature_explore.screen.main

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.SimpleHeader

internal object ComposableSingletonsExploreScreen {
    /**
     * Reads its title through stringResource, so the text is resolved from the current resources
     * each time it composes.
     */
    internal val lambda_1: @Composable () -> Unit = {
        SimpleHeader(
            title = stringResource(R.string.explore)
        )
    }
    /**
     * Because its receiver is LazyItemScope, it fits only where a lazy list expects item content,
     * and it draws nothing but empty height.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(88.dp))
    }
}
