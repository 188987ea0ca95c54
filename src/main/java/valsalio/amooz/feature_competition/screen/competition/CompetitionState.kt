/*
 * Holds the competition screen's selected tab index, defaulting to the league tab's position.
 */
package valsalio.amooz.feature_competition.screen.competition

import valsalio.amooz.common_domain.model.CompetitionTab

internal data class CompetitionState(
    val currentTabPage: Int = CompetitionTab.league.ordinal,

)
