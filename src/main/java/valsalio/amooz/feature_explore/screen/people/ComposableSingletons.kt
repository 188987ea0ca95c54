/*
 * Keeps three composable lambdas for the people list as properties of a singleton object, so each
 * one is built only once and the same instance can be handed to lazy list items across
 * recompositions. The header text fills the full width and aligns to the end edge, and its start
 * padding keeps it clear of the opposite side.
 */
package valsalio.amooz.feature_explore.screen.people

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

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletons {
    // "Sources" header of the people list
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.sources),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp),
            textAlign = TextAlign.End,
            style = MainTheme.typography.faSubtitle1
        )
    }

    // Loading indicator shown while more items are fetched
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(Modifier.fillMaxWidth())
    }

    // Bottom spacing of the list
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }
}
