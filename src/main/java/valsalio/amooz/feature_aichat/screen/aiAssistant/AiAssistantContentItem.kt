/*
 * Wraps a lazy-list item body as a class that can be invoked on a LazyItemScope. It shows the
 * sentences held in a State through ContentAskFromAI, inside a tinted box clipped to the theme's
 * round10 shape.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import valsalio.amooz.common.navigation.navType.SelectedSentenceModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_aichat.component.ContentAskFromAI

private class AiAssistantContentItem(
    private val contentDelegate: State<List<SelectedSentenceModel>>,
) : @Composable (LazyItemScope.() -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading contentDelegate.value here subscribes this item to the State, so it recomposes
        // when the list changes.
        ContentAskFromAI(
            modifier = Modifier
                .clip(MainTheme.shapes.round10)
                .background(color = MainTheme.colors.disable_0d7, shape = MainTheme.shapes.round10),
            sentencesToDisplay = contentDelegate.value
        )
    }
}
