/*
 * Defines three fixed composable item lambdas for a lazy list, each run with a LazyItemScope
 * receiver: an end-aligned suggestedCourses heading, a 16dp vertical gap and a full-width progress
 * indicator. They hold no state, so each can be passed as item content many times.
 */
package valsalio.amooz.feature_student.screen.cefrLevel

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
 * The text fills the row width, so End alignment puts it at the end edge, inset by the 16dp
 * horizontal padding, in the faSubtitle1 style.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.suggestedCourses),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        textAlign = TextAlign.End,
        style = MainTheme.typography.faSubtitle1,
    )
}

/**
 * Only a height is set, so the spacer adds vertical space and takes no width.
 */
internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(16.dp),
    )
}

/**
 * fillMaxWidth gives the shared indicator the whole row width. Where it sits inside that width
 * depends on that component.
 */
internal val lambda3: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.fillMaxWidth(),
    )
}
