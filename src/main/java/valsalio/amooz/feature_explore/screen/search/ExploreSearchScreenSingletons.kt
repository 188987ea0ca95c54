/*
 * Holds three composable item lambdas, each a LazyItemScope extension, stored as object properties
 * so that one instance of each can be reused wherever a lazy list item needs it. Being
 * @Composable, each one runs only inside a composition.
 */
package valsalio.amooz.feature_explore.screen.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CircularProgressIndicator
import valsalio.amooz.common.theme.MainTheme

/**
 * Suppresses the lint naming warning that the backticked property names below would raise.
 */
@Suppress("ObjectPropertyName")
object `ComposableSingletons$ExploreSearchScreenKt` {
    // Header shown above the recent searches list
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.recent_search),
            modifier = Modifier
                .fillMaxWidth()
                .background(MainTheme.colors.background)
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            textAlign = TextAlign.End,
            style = MainTheme.typography.faSubtitle1
        )
    }
    /**
     * An 8 dp vertical gap that draws nothing.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }
    /**
     * Passes no modifier or arguments, so the indicator's size and look come from the component's
     * own defaults.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator()
    }

}
