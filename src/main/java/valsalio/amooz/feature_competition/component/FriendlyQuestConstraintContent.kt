/*
 * Builds a two-player friendly-quest layout as a composable lambda that is run with a Composer and
 * a changed-flags value. Each run writes the shared contentTracker state and builds fresh
 * constraints on scope: the opponent's column sits above a centred divider and the user's column
 * sits below it. A side effect registered at the end wraps a clone of the scope's container in a
 * RawConstraintSet. On the first pass that set goes into both start and end, and on later passes
 * it is sent through channel.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.ellipsis
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_competition.model.FriendlyQuestParticipantsModel

/**
 * All state arguments are written on every invocation, so they stay shared across recompositions.
 * These are contentTracker, compositionSource, scope, start and end. Both participant models may
 * be null, and every read of them falls back to an empty username, zero points or a null image
 * model.
 */
class FriendlyQuestConstraintContent (
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val friendData: FriendlyQuestParticipantsModel?,
    private val onOpenOtherProfile: (username: String) -> Unit,
    private val questSuccessful: Boolean,
    private val questExpired: Boolean,
    private val onOpenProfile: () -> Unit,
    private val myData: FriendlyQuestParticipantsModel?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The group is skipped only when the composer is skipping and the low two bits of p2 equal
        // 2. For example, p2 = 6 gives 6 and 3 = 2, which skips, while p2 = 0 always composes.
        if (p2 and 3 == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val content = @Composable {
                // Touch the tracker so the measure policy re-reads the content in the same pass
                contentTracker.value = Unit
                // Only an Unknown source is changed to Content, so a source that is already set is
                // kept.
                if (compositionSource.value == CompositionSource.Unknown) {
                    compositionSource.value = CompositionSource.Content
                }
                // The reset clears the refs and constraints of the previous pass before createRefs
                // runs, so constraints do not pile up across recompositions.
                scope.reset()
                with(scope) {
                    // Destructuring order decides the roles: the first ref goes to the divider,
                    // the second to the user's column and the third to the opponent's column.
                    val (boxRef, columnMyRef, columnOpponentRef) = scope.createRefs()
                    Column(
                        modifier = Modifier
                            .clickableNoRipple { onOpenOtherProfile(friendData?.username ?: "") }
                            .constrainAs(columnOpponentRef) {
                                // The opponent column's bottom is placed 16dp above the divider's
                                // top, so it grows upward from the centre.
                                bottom.linkTo(boxRef.top, 16.dp)
                                centerHorizontallyTo(parent)
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The shown name comes from getUserName over the opponent's name and
                        // username, passed through ellipsis(20). The text style below is chosen
                        // from this same string.
                        val myName = arrayOf(friendData?.name, friendData?.username).getUserName().ellipsis(20)
                        ImageLoader(
                            modifier = Modifier.size(48.dp).clip(CircleShape),
                            model = friendData?.profilePic,
                            placeholderRes = R.drawable.ic_profile,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = myName,
                            style = MainTheme.typography.let { t -> if (myName.isTextRTL()) t.faSubtitle2 else t.enSubtitle2 }
                                .copy(
                                    color = MainTheme.colors.grey1,
                                    textDirection = TextDirection.ContentOrRtl,
                                ),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(R.string.xp_with_text, friendData?.collectedPointsShare ?: 0),
                            style = MainTheme.typography.faSubtitle2.copy(
                                color =
                                    if (!questSuccessful && questExpired) MainTheme.colors.grey3
                                    else MainTheme.colors.primary,
                                fontSize = 12.sp,
                                textDirection = TextDirection.ContentOrRtl,
                            ),
                        )
                    }
                    // The divider is centred in the parent and is at least 100dp tall. Both
                    // columns are linked to its edges, so they stack symmetrically around the
                    // centre.
                    Divider(
                        modifier = Modifier
                            .heightIn(100.dp)
                            .constrainAs(boxRef) {
                                centerTo(parent)
                            },
                        thickness = 1.dp,
                    )
                    Column(
                        modifier = Modifier
                            .clickableNoRipple { onOpenProfile() }
                            .constrainAs(columnMyRef) {
                                // This mirrors the opponent column: the top is placed 16dp below
                                // the divider's bottom.
                                top.linkTo(boxRef.bottom, 16.dp)
                                centerHorizontallyTo(parent)
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ImageLoader(modifier = Modifier.size(48.dp).clip(CircleShape), model = myData?.profilePic, placeholderRes = R.drawable.ic_profile)
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(R.string.you),
                            style = MainTheme.typography.faSubtitle2.copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.ContentOrRtl,
                            ),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(R.string.xp_with_text, myData?.collectedPointsShare ?: 0),
                            style = MainTheme.typography.faSubtitle2.copy(
                                color =
                                    if (!questSuccessful && questExpired) MainTheme.colors.grey3
                                    else MainTheme.colors.accent1Main,
                                fontSize = 12.sp,
                                textDirection = TextDirection.ContentOrRtl,
                            ),
                        )
                    }
                }
                // Hands the constraints built above to the layout once composition is applied
                val sideEffect = remember(scope, channel) {
                    {
                        // The set is built from a clone of the scope's container, which holds the
                        // constraints declared by the constrainAs blocks above.
                        val constraintSet = RawConstraintSet(scope.containerObject.clone())
                        // If either start or end is still null, both get the same set, so the
                        // first layout has identical start and end constraints. Otherwise the new
                        // set goes to channel through trySend, which does not suspend inside the
                        // side effect, and its result is not checked.
                        if (start.value == null || end.value == null) {
                            start.value = constraintSet
                            end.value = constraintSet
                        } else {
                            channel.trySend(constraintSet)
                        }
                    }
                }
                // SideEffect runs this remembered lambda after every successful composition. The
                // lambda stays the same instance while scope and channel are unchanged.
                SideEffect(sideEffect)
            }
            // Runs the composable content with the composer handed to this lambda
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(p1, 0)
        }
    }
}
