/*
 * Builds the reward screen's action area as a RewardState extension that captures a continue
 * callback and a mutable reward index and returns composable content for an animated visibility
 * scope. The button label compares that index with the claimed rewards list, and a click only
 * calls onContinue, so advancing the index is left to the caller.
 */
package valsalio.amooz.feature_reward.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme

/**
 * Reading rewardNumber.value during composition makes the label update when the caller changes the
 * index.
 */
val rewardContent: RewardState.(
    onContinue: () -> Unit,
    rewardNumber: MutableState<Int>,
) -> @Composable AnimatedVisibilityScope.() ->
Unit
    = { onContinue, rewardNumber ->

        {
            // The vertical padding and round10 clip wrap the button, which sits at the top start.
            Box(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .clip(MainTheme.shapes.round10),
                contentAlignment = Alignment.TopStart
            ) {
                // With three claimed rewards, lastIndex is 2, so indices 0 and 1 show claim and 2
                // shows go on. A null list gives lastIndex -1, so it always shows go on.
                RoundedButton(
                    // Offer another claim while rewards remain after the current one
                    text = stringResource(
                        if (rewardNumber.value < claimedRewards.orEmpty().lastIndex)
                            R.string.claim_reward
                        else
                            R.string.goOn
                    ),
                    backgroundColor = MainTheme.colors.primary,
                    onClick = { onContinue() }
                )
            }
        }

    }
