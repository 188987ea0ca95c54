/*
 * Stores every argument of a scaffold call, including three words of change flags, so the call can
 * be run again later with a fresh composer. When invoked, it passes every stored value in
 * declaration order to baseScaffoldLambda0, then the composer and the $changed value it was
 * handed.
 */
package valsalio.amooz.common.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle

/**
 * The three $changed0 to $changed2 words are replayed exactly as they were captured, while
 * $changed comes new from each invoke call.
 */
class BaseScaffoldLambda0(
    val `$modifier`: Modifier,
    val `$showTopBar`: Boolean,
    val `$showBottomBar`: Boolean,
    val `$showFab`: Boolean,
    val `$title`: String,
    val `$subtitle`: String,
    val `$iconRes`: Int?,
    val `$titleStyle`: TextStyle,
    val `$subtitleStyle`: TextStyle,
    val `$duration`: Long,
    val `$paddingHorizontal`: Int,
    val `$paddingVertical`: Int,
    val `$weight`: Float,
    val `$height`: Float,
    val `$contentScale`: ContentScale,
    val `$onClick`: () -> Unit,
    val `$onRetry`: () -> Unit,
    val `$changed0`: Int,
    val `$changed1`: Int,
    val `$changed2`: Int,
) : Function2<Composer?, Int, Unit> {
  /**
   * The composer is nullable here and is forwarded with no null check.
   */
  override fun invoke(`$composer`: Composer?, `$changed`: Int) {
    baseScaffoldLambda0(
        `$modifier`,
        `$showTopBar`,
        `$showBottomBar`,
        `$showFab`,
        `$title`,
        `$subtitle`,
        `$iconRes`,
        `$titleStyle`,
        `$subtitleStyle`,
        `$duration`,
        `$paddingHorizontal`,
        `$paddingVertical`,
        `$weight`,
        `$height`,
        `$contentScale`,
        `$onClick`,
        `$onRetry`,
        `$changed0`,
        `$changed1`,
        `$changed2`,
        `$composer`,
        `$changed`,
    )
  }
}
