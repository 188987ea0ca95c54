/*
 * Shows the other user's profile card as one lazy-list item, using the profile details from
 * OtherProfileState, passing the follower and following callbacks through as given, and supplying
 * two counts read from the state's attributes.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import valsalio.amooz.common_domain.util.followed_by_count
import valsalio.amooz.common_domain.util.follow_count
import valsalio.amooz.feature_student.component.ProfileCard

internal class OtherProfileItemContent(private val state: OtherProfileState, private val haveAvatar: Boolean, private val onOpenAvatar: () -> Unit, private val navigateToFollowers: (Int, String, Boolean) -> Unit, private val navigateToFollowings: (Int, String, Boolean) -> Unit) {
	@Composable
	fun LazyItemScope.Content() {
		// Avatar taps do nothing unless haveAvatar is set, and when attributes is null both counts
		// show 0.
		ProfileCard(state.otherUserDetail, null, { if (haveAvatar) onOpenAvatar.invoke() }, navigateToFollowers, navigateToFollowings, state.attributes?.follow_count() ?: 0, state.attributes?.followed_by_count() ?: 0)
	}
}
