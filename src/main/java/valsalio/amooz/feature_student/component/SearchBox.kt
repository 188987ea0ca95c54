/*
 * Shows a search field inside a rounded card and passes its text to the search callback. The text,
 * focus and alignment live in local remembered state. An effect keyed on the text restarts on
 * every edit, so a newer keystroke cancels a pending search and only the latest text is searched
 * after half a second. Empty text is searched at once. A clear button appears only while text
 * exists, a placeholder shows while the field is empty, and tapping the search icon only moves
 * focus to the field.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isFirstWordInEnglish

/**
 * initialText seeds the state only on first composition, because remember has no key; later
 * changes to initialText are ignored.
 */
@Composable
fun SearchBox(initialText: String, search: (String) -> Unit, initialFocus: Boolean = true) {
    var textState by remember { mutableStateOf(initialText) }
    var isFocused by remember { mutableStateOf(false) }
    // Starts at CenterEnd to suit right-to-left text, and only the text effect below updates it.
    var contentAlignment by remember { mutableStateOf(Alignment.CenterEnd) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
  // Also runs on first composition, so a non-empty initialText is searched after 500 ms and an
  // empty one at once. Typing "ab" quickly starts an effect for "a", then cancels it during its
  // delay when "b" arrives, so only "ab" reaches search.
  LaunchedEffect(textState) {
    // Empty text skips the debounce, so clearing the field resets results immediately.
    if (textState == "") {
      contentAlignment = Alignment.CenterEnd
      search(textState)
    } else {
      // Align English input to the start, everything else to the end
      contentAlignment =
        if (textState.substring(0).isFirstWordInEnglish()) Alignment.CenterStart
        else Alignment.CenterEnd
      // Debounce typing before searching
      delay(500)
      search(textState)
    }
  }


  // Keyed on Unit, so focus is requested once each time this box enters composition, not on
  // recomposition.
  LaunchedEffect(Unit) {
    if (initialFocus) focusRequester.requestFocus()
  }

  Card(
    modifier = Modifier
      .wrapContentHeight()
      .heightIn(min = 40.dp)
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
      .background(Color.Transparent, MainTheme.shapes.round10),
    shape = MainTheme.shapes.round10,
    backgroundColor = MainTheme.colors.accent3,
    elevation = 2.dp
  ) {
    Row(
      modifier = Modifier
        .padding(vertical = 0.dp, horizontal = 16.dp)
        .fillMaxWidth()
        .height(IntrinsicSize.Max),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Clearing sets the text to empty, which restarts the text effect and triggers an immediate
      // search with an empty string.
      if (textState.isNotEmpty()) {
        IconButton({ textState = "" }, modifier = Modifier.size(24.dp)) {
          Image(
            painter = painterResource(R.drawable.ic_close_r),
            contentDescription = null,
            modifier = Modifier
              .size(24.dp)
              .padding(4.dp),
            contentScale = ContentScale.Crop
          )
        }

      }
      Spacer(modifier = Modifier.width(8.dp))
      // weight(1f) lets the field take whatever width the icons and spacers leave in the row.
      BasicTextField(
        value = textState,
        onValueChange = { textState = it },
        modifier =
        Modifier
          .focusRequester(focusRequester)
          .onFocusChanged { isFocused = it.isFocused }
          .weight(1f)
          .iif(textState.isEmpty() && isFocused) { this },
        textStyle = MainTheme.typography.faSubtitle2.copy(textDirection = TextDirection.ContentOrRtl),
        singleLine = true,
        cursorBrush = SolidColor(MainTheme.colors.grey2),
        decorationBox = { innerTextField ->
          Box(contentAlignment = contentAlignment) {
            // The placeholder is lighter while the field has focus and bolder when it does not.
            val textWeight = if (isFocused) FontWeight(300) else FontWeight(600)
            innerTextField()
            // The placeholder is drawn in the same Box as the inner field, so it uses the same
            // alignment as typed text.
            if (textState.isEmpty()) {
              BasicText(
                text = "جستجو",
                style = MainTheme.typography.faSubtitle2.copy(
                  color = MainTheme.colors.grey2,
                  fontWeight = textWeight,
                  textAlign = TextAlign.Start,
                  textDirection = TextDirection.ContentOrRtl,
                ),
              )
            }
          }
        }
      )
      Spacer(modifier = Modifier.width(8.dp))
      // The search icon does not call search itself; it only focuses the field, and searches come
      // from text changes.
      Image(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = null,
        modifier = Modifier
          .size(24.dp)
          .clickableNoRipple { focusRequester.requestFocus() },
        contentScale = ContentScale.Crop
      )
    }
  }
}
