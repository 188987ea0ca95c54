/*
 * Exposes the four composable lambdas of this package as named internal fields of one object, each
 * typed with the receiver scope its body runs in.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared lambda instances used by the suggested friends screen.
@Suppress("detekt:MagicNumber")
object `ComposableSingletons$SuggestedFriendsScreenKt` {
    internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = lambda1
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = lambda2
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = lambda3
    internal val `lambda-4`: @Composable () -> Unit = lambda4
}
