/*
 * Captures the full argument list of a scaffold call so it can be replayed later. The list covers
 * the top bar, snackbar, fab, bottom bar, drawer, colors, loading and error text, retry, back and
 * action handlers, four content lambdas and six change-flag words. When invoked, it hands every
 * captured value in declaration order to baseScaffoldLambda2, followed by the composer and
 * $changed it received. No value is read or altered on the way.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import valsalio.amooz.common_domain.model.LoadingBoxState

/**
 * Nullable slot lambdas such as $topBar, $floatingActionButton, $bottomBar and $drawerContent are
 * stored as given, null included, as are the nullable title, subtitle and style fields. $content2
 * takes a BoxScope and PaddingValues, the same shape BaseScaffoldBodyContent wraps.
 */
class BaseScaffoldLambda2(
  val `$modifier`: Modifier,
  val `$scaffoldState`: ScaffoldState,
  val `$topBar`: Function2<Composer, Int, Unit>?,
  val `$snackbar`: Function2<Composer, Int, Unit>,
  val `$floatingActionButton`: Function3<FloatingActionButtonElevation, Composer, Int, Unit>?,
  val `$bottomBar`: Function2<Composer, Int, Unit>?,
  val `$fabPosition`: Int,
  val `$showFab`: Boolean,
  val `$drawerContent`: Function3<PaddingValues, Composer, Int, Unit>?,
  val `$showDrawer`: Boolean,
  val `$bottomSheetShape`: Shape?,
  val `$bottomSheetElevation`: Float,
  val `$topBarColor`: Color,
  val `$errorColor`: Color,
  val `$titleColor`: Color,
  val `$descColor`: Color,
  val `$containerColor`: Color,
  val `$isLoading`: Boolean,
  val `$paddingHorizontal`: Int,
  val `$paddingVertical`: Int,
  val `$spacing1`: Float,
  val `$spacing2`: Float,
  val `$contentScale`: ContentScale,
  val `$loadingState`: LoadingBoxState,
  val `$errorIconRes`: Int?,
  val `$title`: String?,
  val `$subtitle`: String?,
  val `$titleStyle`: TextStyle?,
  val `$subtitleStyle`: TextStyle?,
  val `$onRetryClick`: Function1<Any?, Unit>,
  val `$onBackClick`: () -> Unit,
  val `$onAction`: () -> Unit,
  val `$content`: Function2<Composer, Int, Unit>,
  val `$content0`: Function2<Composer, Int, Unit>,
  val `$content1`: Function2<Composer, Int, Unit>,
  val `$content2`: Function4<BoxScope, PaddingValues, Composer, Int, Unit>,
  val `$changed0`: Int,
  val `$changed1`: Int,
  val `$changed2`: Int,
  val `$changed3`: Int,
  val `$changed4`: Int,
  val `$changed5`: Int,
) : Function2<Composer?, Int, Unit> {
  // The argument order must match baseScaffoldLambda2's parameters exactly. Many neighbours share
  // a type (Int, Float, Color, String?, Function2), so a swapped pair would still compile and
  // would deliver values to the wrong parameters.
  override fun invoke(`$composer`: Composer?, `$changed`: Int) {
    // Unlike $onBackClick and $onAction, $onRetryClick takes one Any? argument, and it is passed
    // along unchanged.
    baseScaffoldLambda2(
        `$modifier`,
        `$scaffoldState`,
        `$topBar`,
        `$snackbar`,
        `$floatingActionButton`,
        `$bottomBar`,
        `$fabPosition`,
        `$showFab`,
        `$drawerContent`,
        `$showDrawer`,
        `$bottomSheetShape`,
        `$bottomSheetElevation`,
        `$topBarColor`,
        `$errorColor`,
        `$titleColor`,
        `$descColor`,
        `$containerColor`,
        `$isLoading`,
        `$paddingHorizontal`,
        `$paddingVertical`,
        `$spacing1`,
        `$spacing2`,
        `$contentScale`,
        `$loadingState`,
        `$errorIconRes`,
        `$title`,
        `$subtitle`,
        `$titleStyle`,
        `$subtitleStyle`,
        `$onRetryClick`,
        `$onBackClick`,
        `$onAction`,
        `$content`,
        `$content0`,
        `$content1`,
        `$content2`,
        `$changed0`,
        `$changed1`,
        `$changed2`,
        `$changed3`,
        `$changed4`,
        `$changed5`,
        `$composer`,
        `$changed`,
    )
  }
}
