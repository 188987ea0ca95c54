/*
 * Builds a search header row with a single-line text field, a clear button and a back icon. The
 * `text` state drives the whole row. Each edit restarts a debounced search, switches alignment and
 * typography based on `isFirstWordInEnglish`, and toggles both the placeholder and the clear
 * button. When `initialFocus` is true, focus is requested once after the first frame. The back
 * icon only forwards to `onExit`.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.android.awaitFrame
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isFirstWordInEnglish
import valsalio.amooz.common.extension.clickableNoRippleWithDelay

@Composable
fun LexemeSearchHeader(
    modifier: Modifier = Modifier,
    initialText: String,
    onSearch: (String) -> Unit,
    initialFocus: Boolean = true,
    searchDelay:Long = 1000,
    onExit: () -> Unit
) {
    val text = remember {
        // The selection is collapsed at the end of `initialText`, so the cursor starts after any
        // prefilled text. For example, "book" puts the cursor at 4.
        mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length)))
    }

    val contentAlignment = remember {
        mutableStateOf(Alignment.CenterStart)
    }

    val requester = remember {
        FocusRequester()
    }
    // `requester` is remembered, so this key never changes and the effect runs once. `awaitFrame`
    // lets the `focusRequester` modifier attach to the field before `requestFocus` is called.
    LaunchedEffect(requester) {
        if (initialFocus) {
            awaitFrame()
            requester.requestFocus()
        }
    }

    // Debounce: search only after the text has been unchanged for searchDelay
    LaunchedEffect(text.value) {
        // Alignment updates right away, before the delay, so the layout follows typing without
        // waiting for the search.
        contentAlignment.value = if (text.value.text.isFirstWordInEnglish()) Alignment.CenterStart else Alignment.CenterEnd
        // A new `text.value` cancels this coroutine during the delay, so only an idle period
        // reaches `onSearch`. For example, with 1000 ms and "c", "ca", "cat" typed 300 ms apart,
        // there is one call with "cat". `TextFieldValue` includes the selection, so moving the
        // cursor also restarts the timer and repeats the search. The first composition searches
        // `initialText` too.
        delay(searchDelay)
        onSearch(text.value.text)
    }

    // The caller's modifier is chained after the background, so its padding applies inside the
    // themed background.
    Row(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .background(MainTheme.colors.background)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives the field whatever width the spacers and icons leave over.
        BasicTextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier
                .focusRequester(requester)
                .weight(1f),
            textStyle = (if (text.value.text.isFirstWordInEnglish()) MainTheme.typography.enPageHeader else MainTheme.typography.faPageHeader).copy(
                color = MainTheme.colors.grey1,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textDirection = TextDirection.ContentOrRtl,
                lineHeight = 20.sp
            ),
            singleLine = true,
            cursorBrush = SolidColor(MainTheme.colors.grey2)
        ) { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                contentAlignment = contentAlignment.value
            ) {
                // The placeholder only shows for empty text. `innerTextField` is still drawn after
                // it, so the cursor stays visible.
                if (text.value.text.isEmpty()) {
                    Text(
                        stringResource(id = R.string.search),
                        modifier = Modifier.fillMaxWidth(),
                        style = MainTheme.typography.faPlaceholder.copy(
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                }
                innerTextField()
            }
        }

        Spacer(Modifier.width(8.dp))

        // The clear button exists only while there is text.
        if (text.value.text.isNotEmpty()) {
            IconButton(
                modifier = Modifier.size(24.dp),
                onClick = { text.value = TextFieldValue() }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    tint = MainTheme.colors.icon2
                )
            }
        }

        Spacer(Modifier.width(8.dp))

        // The back icon has a fixed 24 dp size and calls `onExit` through
        // `clickableNoRippleWithDelay`.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickableNoRippleWithDelay(onClick = onExit),
            tint = MainTheme.colors.icon2
        )
    }
}
