/*
 * Keeps three ready-made composable bodies for lazy list items as shared lambdas in one object, so
 * every use refers to the same instance instead of building a new lambda.
 */
package valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.CircularProgressIndicator

internal object ComposableSingletonsPreviousQuestionsFromAiScreen {
        val lambda1: @Composable LazyItemScope.() -> Unit =
            { Spacer(modifier = Modifier.height(16.dp)) }
        /**
         * The progress indicator spans the full item width.
         */
        val lambda2: @Composable LazyItemScope.() -> Unit =
            { CircularProgressIndicator(modifier = Modifier.fillMaxWidth()) }
        /**
         * Same content as lambda1, but kept as its own separate instance.
         */
        val lambda3: @Composable LazyItemScope.() -> Unit =
            { Spacer(modifier = Modifier.height(16.dp)) }
}
