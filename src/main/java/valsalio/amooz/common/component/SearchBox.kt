package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

/**
 * A one-line search field starting from [text]. Typing reaches [onSearch] once the text has stayed
 * the same for [debounce] ms; clearing it searches at once. With [autoFocus] it takes the focus
 * when shown.
 */
@Composable
fun SearchBox(
    modifier: Modifier = Modifier,
    text: String,
    onSearch: (String) -> Unit,
    autoFocus: Boolean = true,
    debounce: Long = 500L,
) {
    var textState by remember { mutableStateOf(text) }
    val currentOnSearch by rememberUpdatedState(onSearch)
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(textState) {
        if (textState.isNotEmpty()) delay(debounce)
        currentOnSearch(textState)
    }
    LaunchedEffect(autoFocus) {
        if (autoFocus) focusRequester.requestFocus()
    }
    Row(
        modifier = modifier
            .background(MainTheme.colors.whiteFlexible, MainTheme.shapes.round10)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(R.drawable.ic_search), null, Modifier.size(20.dp), tint = MainTheme.colors.icon2)
        Spacer(Modifier.width(8.dp))
        Box(Modifier.weight(1f)) {
            BasicTextField(
                value = textState,
                onValueChange = { textState = it },
                modifier = Modifier.focusRequester(focusRequester),
                singleLine = true,
                textStyle = MainTheme.typography.faBody.copy(textDirection = TextDirection.ContentOrRtl),
                cursorBrush = SolidColor(MainTheme.colors.grey2),
            )
        }
        if (textState.isNotEmpty()) {
            Spacer(Modifier.width(8.dp))
            // The icon is passed as it is, not wrapped in a new lambda.
            IconButton(
                onClick = { textState = "" },
                modifier = Modifier.size(24.dp),
                content = `ComposableSingletons$SearchBoxKt`.lambda_1,
            )
        }
    }
}
