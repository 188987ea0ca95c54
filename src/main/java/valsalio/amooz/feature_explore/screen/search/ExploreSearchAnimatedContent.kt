/*
 * Builds the search screen's header inside an animated visibility scope, wiring text edits to the
 * search callback and the back button to a keyboard-aware exit. The initial focus flag is read
 * once per composition and passed to Header, and typing clears it, so any later recomposition
 * hands Header false.
 */
package valsalio.amooz.feature_explore.screen.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import valsalio.amooz.common.util.compose.KeyboardState

internal class ExploreSearchAnimatedContent(private val state: ExploreSearchState, private val search: Function1<String, Unit>, private val scope: CoroutineScope, private val keyboardState: State<KeyboardState>, private val keyboardController: SoftwareKeyboardController?, private val onExit: Function0<Unit>, private val initialFocus: MutableState<Boolean>) {
  @Composable
  fun AnimatedVisibilityScope.Content() {
    val initialFocusValue = initialFocus.value;
    // Typing drops the initial focus request before searching
    val onTextChange: (String) -> Unit = remember(search) {
      { text ->
        initialFocus.value = false;
        search(text);
      }
    };
    // Hide an open keyboard and give it a moment before leaving the screen
    val onBackClick: () -> Unit = remember(scope, keyboardState, keyboardController, onExit) {
      {
        // The exit runs in a coroutine so the delay does not block the click handler, and the
        // remember keys mean that a new scope, keyboard state, controller or onExit builds a fresh
        // lambda.
        scope.launch {
          if (keyboardState.value == KeyboardState.Open) {
            keyboardController?.hide();
            delay(50L);
          }
          onExit();
        };
      }
    };
    Header(Modifier.fillMaxWidth(), state.enteredText, initialFocusValue, onTextChange, onBackClick);
  }
}
