package valsalio.amooz.feature_competition.screen.league

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import valsalio.amooz.common.R
import valsalio.amooz.common.component.SimpleHeader

/**
 * Holds the header lambda as one shared instance, so every use passes the same object rather than
 * building a new one.
 */
object ComposableSingletonsLeagueScreenKt {
    // Header shown on the league screen: title and back arrow, every other option left at its default
    internal val lambda_1: @Composable () -> Unit = {
        SimpleHeader(
            title = stringResource(id = R.string.gaph_title_league),
            icon = painterResource(id = R.drawable.ic_arrow_back_black_24dp)
        )
    }
}
