/*
 * A callable that hands each bottom navigation badge state it receives directly to the view
 * model's updateBadges.
 */
package valsalio.amooz.main.presentation

import valsalio.amooz.common_domain.model.BottomNavBadgeState

internal class UpdateBadgesRef(private val viewModel: MainViewModel) : (BottomNavBadgeState) -> Unit {
	override fun invoke(badgeState: BottomNavBadgeState) {
		return viewModel.updateBadges(badgeState)
	}
}
