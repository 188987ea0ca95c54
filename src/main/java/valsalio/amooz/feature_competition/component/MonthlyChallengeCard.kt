/*
 * Draws one monthly challenge as a card: a banner with the month name, title, description and
 * image, then a progress section, a divider and a tappable footer row. Every value comes from a
 * single MonthlyChallengeModel, and its theming goes to both the banner and the progress section.
 * The card feeds back to the caller in two ways: tapping the footer calls action, and the end of
 * the progress animation reports the challenge item id.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement

import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_competition.model.MonthlyChallengeModel

/**
 * The text styles and progress colors default to MainTheme values, so callers override them only
 * to restyle the card.
 */
@Composable
fun MonthlyChallengeCard(
	modifier: Modifier = Modifier,
	data: MonthlyChallengeModel,
	monthNameStyle: TextStyle = MainTheme.typography.faSubtitle1,
	titleStyle: TextStyle = MainTheme.typography.faSubtitle1Opposite,
	descriptionStyle: TextStyle = MainTheme.typography.faTagOpposite,
	styleProgress: TextStyle = MainTheme.typography.faTag,
	backgroundProgress: Color = MainTheme.colors.border,
	backgroundDisableProgress: Color = MainTheme.colors.grey3,
	onProgressAnimFinished: (Int) -> Unit,
	action: () -> Unit,
) {
	Card(
		modifier = modifier
			.fillMaxWidth()
			.wrapContentHeight(),
		shape = MainTheme.shapes.round10,
		backgroundColor = MainTheme.colors.whiteFlexible,
		elevation = 1.dp
	) {
		// The "MONTHLY_CHALLENGE_CARD" test tag lets UI tests find the card's content column.
		Column(
			modifier = Modifier
				.testTag("MONTHLY_CHALLENGE_CARD")
				.fillMaxWidth()
				.wrapContentHeight(),
		) {
			MonthlyChallengeBanner(
				monthName = data.monthName,
				title = data.title,
				description = data.description,
				monthNameStyle = monthNameStyle,
				titleStyle = titleStyle,
				descriptionStyle = descriptionStyle,
				imageUrl = data.thumbnailBanner,
				model = data.theming
			)
			Spacer(modifier = Modifier.height(16.dp))
			// The previous and added values are passed separately, alongside the maximum. The
			// onFinished wrapper fills in data.challengeItemId, so one shared
			// onProgressAnimFinished handler can tell apart the cards in a list.
			MonthlyChallengeProgress(
				modifier = Modifier.padding(horizontal = 16.dp),
				initialValue = data.previousValueProgress,
				addedValue = data.addedValueProgress,
				maxValue = data.maxValueProgress,
				style = styleProgress,
				background = backgroundProgress,
				backgroundDisable = backgroundDisableProgress,
				thumbnail = data.thumbnailProgress,
				model = data.theming,
				isExpired = data.isExpired,
				onFinished = {
					onProgressAnimFinished(data.challengeItemId)
				}
			)
			Spacer(modifier = Modifier.height(16.dp))
			Divider()
			// The whole 56dp footer row is the click target. Padding comes before clip, so the
			// rounded shape applies inside the 16dp horizontal inset.
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.height(56.dp)
					.padding(horizontal = 16.dp)
					.clip(MainTheme.shapes.round10)
					.clickableNoRipple {
						action()
					},
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				// The chevron is decorative, so its null contentDescription keeps it out of
				// accessibility output.
				Image(
					painter = painterResource(id = R.drawable.ic_chevron_left_black_24dp),
					contentDescription = null,
					modifier = Modifier.size(24.dp),
					contentScale = ContentScale.Inside
				)
				Spacer(modifier = Modifier.width(8.dp))
				// Weight 1f makes this Box take all the width left after the chevron and the
				// spacer, so SpaceBetween has no free space to share out. CenterEnd then pushes
				// the label to the row's end edge.
				Box(
					modifier = Modifier.weight(1f),
					contentAlignment = Alignment.CenterEnd
				) {
					// maxLines = 1 keeps the label from wrapping.
					Text(
						text = stringResource(R.string.see_challenge),
						modifier = Modifier
							.wrapContentSize(),
						textAlign = TextAlign.Center,
						maxLines = 1,
						style = MainTheme.typography.faBody,
					)
				}
			}
		}
	}
}
