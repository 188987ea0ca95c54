package valsalio.amooz.feature_home.screen.course

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

// Header shown above the selected course in the course list
internal val lambda1: @Composable (LazyItemScope.() -> Unit) =
    {
        Text(
            text = stringResource(R.string.course_selected),
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1,
                textAlign = TextAlign.Right,
                textDirection = TextDirection.Content
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }

// Header shown above all courses in the course list
internal val lambda2: @Composable (LazyItemScope.() -> Unit) =
    {
        Text(
            text = stringResource(R.string.course_all),
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1,
                textAlign = TextAlign.Right,
                textDirection = TextDirection.Content
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
