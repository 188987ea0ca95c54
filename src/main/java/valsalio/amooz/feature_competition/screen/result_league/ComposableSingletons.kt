/*
 * Holds a prebuilt composable lambda that draws the league screen's simple header, using the
 * league title string and a back-arrow icon.
 */
package valsalio.amooz.feature_competition.screen.result_league

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.common.component.SimpleHeader

internal object ComposableSingletons {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    SimpleHeader(
      title = stringResource(id = R.string.gaph_title_league),
      icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
    )
  }
}
