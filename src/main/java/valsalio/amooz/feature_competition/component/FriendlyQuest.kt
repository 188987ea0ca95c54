/*
 * Renders a card for a two-person friendly quest: an empty state with an add-friend button when
 * there is no model, otherwise a header with thumbnail, title and status tag, a progress bar split
 * between the two participants' shares, their avatars and points on either side of a divider, and
 * an optional action button. Participant 0 is shown as the current user and participant 1 as the
 * friend. A quest that is expired and not successful greys out the thumbnail, the bar segments and
 * the point labels. Three private extensions on the nullable message status derive the button's
 * text, icon and enabled flag from the same can/did flags.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.Center
import androidx.compose.foundation.layout.Arrangement.End
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import valsalio.amooz.common.R as commonR
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Ltr
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.ellipsis
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_competition.model.FriendlyQuestMessageStatusModel
import valsalio.amooz.feature_competition.model.FriendlyQuestModel

@Composable
fun FriendlyQuest(
	modifier: Modifier = Modifier,
	model: FriendlyQuestModel?,
	messageStatus: FriendlyQuestMessageStatusModel?,
	questExpired: Boolean,
	onAddNewFriends: () -> Unit,
	onFriendlyAction: () -> Unit,
	onOpenOtherProfile: (otherUserId: Int) -> Unit,
	onOpenProfile: () -> Unit,
	) {
	// Only the first two participants are read; a missing entry gives null, so its points fall
	// back to 0 and its profile picture and name to null inputs.
	val myData = model?.participants?.getOrNull(0)
	val friendData = model?.participants?.getOrNull(1)
	// Each participant's share of the required points, in percent
	val mySharedPoint = ((myData?.collectedPointsShare ?: 0) * 100) / (model?.requiredPoints ?: 1)
	// Integer division truncates: a share of 45 out of 120 required points gives 4500 / 120 = 37.
	// With no model both values become 0 / 1 = 0.
	val friendSharedPoint = ((friendData?.collectedPointsShare ?: 0) * 100) / (model?.requiredPoints ?: 1)
	// A null model or a null isSuccessful both count as not successful.
	val questSuccessful = model?.isSuccessful == true
	Column(
		modifier = modifier
			.fillMaxWidth()
			.shadow(1.dp, shape = MainTheme.shapes.round10)
			.clip(shape = MainTheme.shapes.round10)
			.background(MainTheme.colors.whiteFlexible)
	) {
		// The null model shows only the empty state, so the else branch can use model's properties
		// without safe calls.
		if (model == null) {
			EmptyFriendlyQuest(
				onAddNewFriends = onAddNewFriends,
			)
		} else {
			Spacer(modifier = Modifier.height(16.dp))
			Rtl {
				Row(
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = 16.dp),
					verticalAlignment = CenterVertically,
					horizontalArrangement = End,
				) {
					ImageLoader(
						modifier = Modifier.size(48.dp),
						model = model.thumbnail,
						colorFilter = if (questSuccessful.not() && questExpired) {
							ColorFilter.colorMatrix(
								ColorMatrix().apply { setToSaturation(0f) }
							)
						} else {
							null
						},
					)
					Spacer(modifier = Modifier.width(16.dp))
					Text(
						modifier = Modifier.weight(1F),
						text = model.title ?: "",
						style = MainTheme.typography.faSubtitle2.copy(
							color = MainTheme.colors.grey1,
							textAlign = TextAlign.Start,
							textDirection = TextDirection.ContentOrRtl
						),
					)
					Spacer(modifier = Modifier.width(8.dp))
					// Success takes precedence over expiry; a quest that is neither gets no tag,
					// and the weighted title takes the freed width.
					if (questSuccessful) {
						Text(
							text = stringResource(commonR.string.Completed),
							style = MainTheme.typography.faTag.copy(color = MainTheme.colors.success)
						)
					} else if (questExpired) {
						Text(
							text = stringResource(commonR.string.not_completed),
							style = MainTheme.typography.faTag.copy(color = MainTheme.colors.grey3)
						)
					}
				}
				Ltr {
					// Progress bar split between both participants' shares
					val inactive = questSuccessful.not() && questExpired
					Row(
						modifier = Modifier
							.fillMaxWidth()
							.padding(horizontal = 16.dp)
							.padding(top = 8.dp)
							.height(8.dp)
							.clip(CircleShape)
							.background(MainTheme.colors.grey3.copy(alpha = 0.3f))
					) {
						// Each segment is added only when its percentage is positive, because
						// Compose's weight modifier rejects a weight of zero or less.
						if (mySharedPoint > 0) {
							Box(
								modifier = Modifier
									.weight(mySharedPoint.toFloat())
									.fillMaxHeight()
									.background(if (inactive) MainTheme.colors.grey3 else MainTheme.colors.accent1Main)
							)
						}
						if (friendSharedPoint > 0) {
							Box(
								modifier = Modifier
									.weight(friendSharedPoint.toFloat())
									.fillMaxHeight()
									.background(if (inactive) MainTheme.colors.grey3 else MainTheme.colors.primary)
							)
						}
						// The spacer fills the unearned part of the track, e.g. 37 and 50 leave a
						// weight of 13. If the shares reach 100 or more, no spacer is added and
						// the segments split the full width by their weights, e.g. 80 and 40 take
						// two thirds and one third.
						val remaining = 100 - mySharedPoint - friendSharedPoint
						if (remaining > 0) {
							Spacer(modifier = Modifier.weight(remaining.toFloat()))
						}
					}
				}
			}
			Spacer(modifier = Modifier.height(8.dp))
			Divider()
			ConstraintLayout(
				modifier = Modifier
					.fillMaxWidth()
					.padding(16.dp)
			) {
				val (dividerRef, myProfileRef, friendProfileRef) = createRefs()
				// The friend column sits between the parent's start and the divider, and its top
				// and bottom are linked to the divider so it centres vertically on it.
				Column(
					modifier = Modifier
						.clickableNoRipple {
							// A missing friend passes 0 as the id.
							onOpenOtherProfile(friendData?.id ?: 0)
						}
						.constrainAs(friendProfileRef) {
							end.linkTo(dividerRef.start)
							top.linkTo(dividerRef.top)
							bottom.linkTo(dividerRef.bottom)
							start.linkTo(parent.start)
						},
					horizontalAlignment = CenterHorizontally,
					verticalArrangement = Center,
				) {
					// The name comes from getUserName over name and username, then is cut by
					// ellipsis with a 20-character limit before display.
					val friendName = getUserName(arrayOf(friendData?.name, friendData?.username)).ellipsis(
						maxCharacterCount = 20
					)
					ImageLoader(
						modifier = Modifier
							.size(48.dp)
							.clip(CircleShape),
						model = friendData?.profilePic,
						placeholderRes = commonR.drawable.ic_profile
					)
					Spacer(modifier = Modifier.height(8.dp))
					Text(
						text = friendName,
						style = if (friendName.isTextRTL()) {
							MainTheme.typography.faSubtitle2
						} else {
							MainTheme.typography.enSubtitle2
						}.copy(
							color = MainTheme.colors.grey1,
							textDirection = TextDirection.ContentOrRtl
						)
					)
					Spacer(modifier = Modifier.height(8.dp))
					// The friend's point label uses primary, the same colour as the friend's bar
					// segment, unless the quest is greyed out.
					Text(
						text = stringResource(
							commonR.string.xp_with_text,
							friendData?.collectedPointsShare ?: 0
						),
						style = MainTheme.typography.faSubtitle2.copy(
							color = if (questSuccessful.not() && questExpired) {
								MainTheme.colors.grey3
							} else {
								MainTheme.colors.primary
							},
							fontSize = 12.sp,
							textDirection = TextDirection.ContentOrRtl
						)
					)
				}
				// The divider is centred horizontally with a minimum height of 100dp, which sets
				// the row's height; both profile columns are constrained to its top, bottom and
				// sides.
				Divider(
					modifier = Modifier
						.heightIn(min = 100.dp)
						.constrainAs(dividerRef) {
							top.linkTo(parent.top)
							bottom.linkTo(parent.bottom)
							centerHorizontallyTo(parent)
						},
					thickness = 1.dp
				)
				// The current user's column mirrors the friend's between the divider and the
				// parent's end, and opens the own profile instead of another user's.
				Column(
					modifier = Modifier
						.clickableNoRipple { onOpenProfile() }
						.constrainAs(myProfileRef) {
							start.linkTo(dividerRef.end)
							top.linkTo(dividerRef.top)
							bottom.linkTo(dividerRef.bottom)
							end.linkTo(parent.end)
						},
					horizontalAlignment = CenterHorizontally,
					verticalArrangement = Center,
				) {
					ImageLoader(
						modifier = Modifier
							.size(48.dp)
							.clip(CircleShape),
						model = myData?.profilePic,
						placeholderRes = commonR.drawable.ic_profile
					)
					Spacer(modifier = Modifier.height(8.dp))
					Text(
						text = stringResource(commonR.string.you),
						style = MainTheme.typography.faSubtitle2.copy(
							color = MainTheme.colors.grey1,
							textDirection = TextDirection.ContentOrRtl
						)
					)
					Spacer(modifier = Modifier.height(8.dp))
					// The current user's point label uses accent1Main to match the user's bar
					// segment.
					Text(
						text = stringResource(
							commonR.string.xp_with_text,
							myData?.collectedPointsShare ?: 0
						),
						style = MainTheme.typography.faSubtitle2.copy(
							color = if (questSuccessful.not() && questExpired) {
								MainTheme.colors.grey3
							} else {
								MainTheme.colors.accent1Main
							},
							fontSize = 12.sp,
							textDirection = TextDirection.ContentOrRtl
						)
					)
				}
			}
			// The button is hidden once the quest expires or when there is no message status, and
			// it stays visible for a successful quest. With no applicable flag it shows empty
			// text, no icon, and is disabled.
			AnimatedVisibility(!questExpired && messageStatus != null) {
				RoundedButton(
					modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
					text = messageStatus.getActionButtonText(),
					textColor = MainTheme.colors.grey1,
					icon = messageStatus.getActionButtonRes(),
					iconSize = 24.dp,
					backgroundColor = MainTheme.colors.accent3,
					enabled = messageStatus.getActionButtonEnabled(),
					onClick = { onFriendlyAction() }
				)
			}
		}
	}
}

/**
 * Shown when there is no quest model: a centred, right-to-left notice above a button that calls
 * onAddNewFriends.
 */
@Composable
private fun EmptyFriendlyQuest(
	onAddNewFriends: () -> Unit
	) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(16.dp)
	) {
		Text(
			modifier = Modifier.fillMaxWidth(),
			text = stringResource(commonR.string.challenge_friendly_not_ready),
			style = MainTheme.typography.faTag.copy(
				color = MainTheme.colors.grey2,
				textAlign = TextAlign.Center,
				textDirection = TextDirection.Rtl,
			)
		)
		Spacer(modifier = Modifier.height(24.dp))
		RoundedButton(
			text = stringResource(commonR.string.addNewFriend),
			icon = painterResource(commonR.drawable.person_add),
			backgroundColor = MainTheme.colors.primary,
			onClick = { onAddNewFriends() }
		)
	}
}

/**
 * Precedence runs celebrate, then nudge, then welcome. Within each action a done flag comes before
 * its available flag, so an action already taken shows its done label. When nothing matches, the
 * result is an empty string.
 */
@Composable
private fun FriendlyQuestMessageStatusModel?.getActionButtonText(): String {
	return when {
		this == null -> ""
		this.didCelebrate -> stringResource(commonR.string.challenge_friendly_action_did_celebrate)
		this.canCelebrate && this.didCelebrate.not() -> stringResource(commonR.string.challenge_friendly_action_celebrate)
		this.didNudge -> stringResource(commonR.string.challenge_friendly_action_did_nudge)
		this.canNudge && this.didNudge.not() -> stringResource(commonR.string.challenge_friendly_action_nudge)
		this.didWelcome -> stringResource(commonR.string.challenge_friendly_action_did_welcome)
		this.canWelcome && this.didWelcome.not() -> stringResource(commonR.string.challenge_friendly_action_welcome)
		else -> ""
	}
}

/**
 * Uses the same branch order as the text, but the done and available cases of each action share
 * one icon, so the icon only tells which action applies.
 */
@Composable
private fun FriendlyQuestMessageStatusModel?.getActionButtonRes(): Painter? {
	return when {
		this == null -> null
		this.didCelebrate -> painterResource(commonR.drawable.ic_friendly_challenge_action_celebrate)
		this.canCelebrate && this.didCelebrate.not() -> painterResource(commonR.drawable.ic_friendly_challenge_action_celebrate)
		this.didNudge -> painterResource(commonR.drawable.ic_friendly_challenge_action_nudge)
		this.canNudge && this.didNudge.not() -> painterResource(commonR.drawable.ic_friendly_challenge_action_nudge)
		this.didWelcome -> painterResource(commonR.drawable.ic_friendly_challenge_action_welcome)
		this.canWelcome && this.didWelcome.not() -> painterResource(commonR.drawable.ic_friendly_challenge_action_welcome)
		else -> null
	}
}

/**
 * The result is true when any action is available and not yet done. The branch order does not
 * change the outcome, since every true branch returns the same value. Null status or only done
 * flags give false.
 */
private fun FriendlyQuestMessageStatusModel?.getActionButtonEnabled(): Boolean {
	return when {
		this == null -> false
		this.canWelcome && this.didWelcome.not() -> true
		this.canNudge && this.didNudge.not() -> true
		this.canCelebrate && this.didCelebrate.not() -> true
		else -> false
	}

}
