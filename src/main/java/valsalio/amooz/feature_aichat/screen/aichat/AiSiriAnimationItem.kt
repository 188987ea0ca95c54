/*
 * Lets a lazy list item draw AISiriAnimation in the BoxScope passed in rather than in its own
 * scope.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.AiSiriAnimationItem(
    scope: BoxScope,
) {
    scope.AISiriAnimation()
}
