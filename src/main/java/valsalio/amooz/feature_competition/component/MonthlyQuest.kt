/*
 * Renders the monthly challenge section. A header line is chosen by the days remaining, then the
 * challenge card forwards progress-animation and open events to the caller.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_competition.model.MonthlyChallengeModel

@Composable
fun MonthlyQuest(
    model: MonthlyChallengeModel?,
    openMonthlyChallenge: (Int) -> Unit,
    onProgressAnimFinished: (Int) -> Unit,
) {
    // A null model draws nothing, not even the spacers.
    model ?: return
    Spacer(Modifier.height(10.dp))
    // With more than one day left, the header shows the day count; for example, dayLeft 1 or 0
    // falls through to the row below.
    if (model.dayLeft > 1) {
        ChallengeTitle(
            endDateText = stringResource(R.string.dayLeft, model.dayLeft),
            title = stringResource(R.string.monthly_challenge),
        )
    } else {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tag is blue when the challenge succeeded, otherwise grey.
            Text(
                text = stringResource(R.string.next_challenge_another_day),
                style = MainTheme.typography.faTag.copy(color = if (model.isSuccessful) MainTheme.colors.systemColorBlue else MainTheme.colors.grey2),
            )
            // A weighted spacer pushes the title to the row's far end.
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(R.string.monthly_challenge),
                style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.grey1),
            )
        }
    }
    Spacer(Modifier.height(16.dp))
    // Clicking the card passes the challenge item id, not the model, to openMonthlyChallenge.
    MonthlyChallengeCard(
        data = model,
        onProgressAnimFinished = onProgressAnimFinished,
        action = { openMonthlyChallenge.invoke(model.challengeItemId) },
    )
}
