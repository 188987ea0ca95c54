/*
 * Collects one-shot UI actions from the search screen and turns each one into navigation, first
 * closing the soft keyboard when it is open. Only NavigateToExploreCourses and NavigateToPreview
 * are handled, and any other action throws NoWhenBranchMatchedException.
 */
package valsalio.amooz.feature_explore.screen.search

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.navigation.navType.PreviewNavType
import valsalio.amooz.common.util.compose.KeyboardState

internal class ExploreSearchUiActionCollector(private val keyboardState: State<KeyboardState>, private val keyboardController: SoftwareKeyboardController?, private val navigateToExploreCourses: Function3<Int, String, String, Unit>, private val navigateToPreview: Function1<PreviewNavType, Unit>) : FlowCollector<ExploreSearchUiAction> {
  override suspend fun emit(value: ExploreSearchUiAction) {
    if (value is ExploreSearchUiAction.NavigateToExploreCourses) {
      // Hide an open keyboard and give it a moment before navigating away
      if (keyboardState.value == KeyboardState.Open) {
        keyboardController?.hide();
        delay(50L);
      }
      // A null tag title or type becomes an empty string, so the navigation callback always
      // receives non-null text.
      navigateToExploreCourses(value.tagId, value.tagTitle.orEmpty(), value.tagType.orEmpty());
    } else {
      if (value is ExploreSearchUiAction.NavigateToPreview) {
        // Because emit suspends during the delay, the flow delivers no further action until this
        // navigation has been called.
        if (keyboardState.value == KeyboardState.Open) {
          keyboardController?.hide();
          delay(50L);
        }
        navigateToPreview(value.navType);
      } else {
        throw NoWhenBranchMatchedException();
      }
    }
  }
}
