/*
 * Renders a competition leaderboard. LeaderboardList turns the participants into an ordered key
 * list, with promote and demote zone separators, and passes it to ColumnAnimation. The content
 * lambda maps each key back to a separator row, an end spacer or a LeaderboardItem row.
 * LeaderboardItem colors the current user's row by rank zone, animates that user's score after a
 * delay, and shows a badge for ranks up to 3 or the rank number otherwise. LeaderboardListPreview
 * keeps a LeaderboardModel in a MutableState, and its buttons call animateWith, which rewrites
 * that state in three timed steps to replay a user's move between ranks.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlin.math.min

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_competition.model.LeaderboardModel
import valsalio.amooz.feature_competition.model.LeaderboardState
import valsalio.amooz.feature_competition.model.LeagueModel
import valsalio.amooz.feature_competition.model.MotionState
import valsalio.amooz.feature_competition.model.ParticipantModel

/**
 * Separators are placed by list position, index + 1, and not by each participant's ranking field,
 * so the list must already be in rank order. A null model gives no participants, so only the end
 * spacer key is built. The user's id is both the focused key, as userId.toString(), and the value
 * that picks the highlighted row, with null passed on as 0.
 */
@Composable
internal fun LeaderboardList(
    modifier: Modifier = Modifier,
    model: LeaderboardModel?,
    userId: Int?,
    isAnimationEnabled: Boolean,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
) {
    // The default 0 never equals a rank, because ranks here start at 1, so with no league no
    // promote separator is added.
    val promoteRank = model?.league?.maxRankToPromote ?: 0
    // With no league but some participants, the default 1 puts the demote separator right after
    // the first row.
    val demoteRank = model?.league?.minRankToDemote ?: 1
    val participants = model?.participants ?: emptyList()
    // Participant ids, with a zone separator key after the promote or demote boundary rank
    val keys = buildList<Any> {
        participants.forEachIndexed { index, item ->
            val rank = index + 1
            add(item.id.toString())
            // The when tests promoteRank first, so if both limits are the same rank only the
            // promote separator is added. Example: promote 3 and demote 20 over 30 participants
            // gives ids 1 to 3, promoteLevel, ids 4 to 20, demoteLevel, ids 21 to 30, endPadding.
            when (rank) {
                promoteRank -> add("promoteLevel")
                demoteRank -> add("demoteLevel")
            }
        }
        // Always added last, so the list ends with a 24 dp spacer even when there are no
        // participants.
        add("endPadding")
    }
    val scrollState = rememberScrollState()
    // ColumnAnimation gets the keys and the user's key, and calls the content lambda with a key
    // that the lambda must turn into a row.
    ColumnAnimation(
        modifier = modifier,
        color = MainTheme.colors.whiteFlexible,
        state = scrollState,
        focusedItem = userId.toString(),
        animationEnabled = isAnimationEnabled,
        animationDuration = 2000,
        keys = keys
    ) { key, _ ->
        val item = participants.firstOrNull { it.id.toString() == key }
        // The lookup above finds no participant for separator keys. A key that matches none of the
        // branches below renders an empty Column.
        Column {
            // Separator keys are checked before the participant branch, so a separator never
            // renders as a row.
            when {
                key.toString() == "promoteLevel" -> {
                    PromoteLevel()
                }

                key.toString() == "demoteLevel" -> {
                    DemoteLevel()
                }

                key.toString() == "endPadding" -> {
                    Spacer(modifier = Modifier.height(24.dp))
                }

                item != null -> {
                    // animationDuration becomes the delay before the score animates. With
                    // animation on it is 2000 + 2000 = 4000 ms, twice the 2000 given to
                    // ColumnAnimation; with it off it is 0.
                    LeaderboardItem(
                        modifier = Modifier,
                        item = item,
                        userId = userId ?: 0,
                        promoteRank = promoteRank,
                        demoteRank = demoteRank,
                        animationDuration = if (isAnimationEnabled) 2000 + 2000 else 0,
                        onOpenOtherProfile = onOpenOtherProfile,
                        onOpenProfile = onOpenProfile
                    )
                }
            }
        }

    }
}

/**
 * Full-width 56 dp band with an up arrow on each side of the promote-zone text, all tinted with
 * the success color. zIndex 2 draws it above lower-zIndex siblings in its parent, and the opaque
 * background hides whatever lies beneath it.
 */
@Composable
fun PromoteLevel() {
    Row(
        modifier = Modifier
            .zIndex(2f)
            .height(56.dp)
            .fillMaxWidth()
            .background(MainTheme.colors.whiteFlexible),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_arrow_up),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MainTheme.colors.success)
        )
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = stringResource(R.string.promoteZone),
            style = MainTheme.typography.faBody.copy(color = MainTheme.colors.success)
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_up),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MainTheme.colors.success)
        )
    }
}

/**
 * Same layout as PromoteLevel, with down arrows and the error color. LeaderboardList places it
 * after the row whose position equals demoteRank, so it marks where the demote zone begins.
 */
@Composable
fun DemoteLevel() {
    Row(
        modifier = Modifier
            .zIndex(2f)
            .height(56.dp)
            .fillMaxWidth()
            .background(MainTheme.colors.whiteFlexible),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MainTheme.colors.error)
        )
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = stringResource(R.string.demoteZone),
            style = MainTheme.typography.faBody.copy(color = MainTheme.colors.error)
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MainTheme.colors.error)
        )
    }
}

/**
 * One participant row holding the score, name, avatar, and then a badge or rank number, in code
 * order, which a right-to-left layout direction reverses. Only the row whose id equals userId gets
 * zone colors and a timed score tween. Every other row uses the plain background and grey1 text.
 */
@Composable
fun LeaderboardItem(
    modifier: Modifier = Modifier,
    item: ParticipantModel,
    userId: Int,
    promoteRank: Int,
    demoteRank: Int,
    animationDuration: Int,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
) {
    // A null item id never matches. LeaderboardList passes 0 when there is no user, so in that
    // case a participant with id 0 counts as the user.
    val holderIsMe = item.id == userId
    // A null ranking becomes 0, which falls into every ranking <= 3 branch below, giving top-three
    // colors and the bronze badge.
    val ranking = item.ranking ?: 0
    // For the user, the score tweens over 1500 ms. For others the duration is 0, so the value
    // jumps. Both wait animationDuration ms first, so with LeaderboardList's 4000 the user's score
    // settles 5500 ms after it changes.
    val score = animateIntAsState(
        item.score ?: 0,
        tween(if (holderIsMe) 1500 else 0, delayMillis = animationDuration),
        label = item.id.toString()
    ).value
    val name = getUserName(
        arrayOf(item.name, item.username),
        stringResource(R.string.default_user_name_id, item.id ?: 0)
    )

    // Tiers are checked top-down, and the first match wins. Example with promoteRank 5 and
    // demoteRank 20: rank 2 gets accent1Light, rank 4 the promote color, rank 12 accent3, and rank
    // 25 the last color.
    val backgroundColor = if (holderIsMe)
        when {
            ranking <= 3 -> MainTheme.colors.accent1Light
            ranking <= promoteRank -> Color(0x2620B33B)
            ranking <= demoteRank -> MainTheme.colors.accent3
            else -> Color(0x40FFB5B5)
        }
    else
        MainTheme.colors.whiteFlexible

    // Uses the same tiers as the background, so text and background always change zone together.
    val textColor = if (holderIsMe)
        when {
            ranking <= 3 -> MainTheme.colors.accent1Dark
            ranking <= promoteRank -> MainTheme.colors.success
            ranking <= demoteRank -> MainTheme.colors.grey1
            else -> MainTheme.colors.error
        }
    else
        MainTheme.colors.grey1

    // whiteFlexible is painted before the click handler and backgroundColor after it, so the row
    // color is laid on a whiteFlexible base. The padding comes after both backgrounds, so the
    // colors fill the whole row while the content stays inset.
    Row(
        modifier = modifier
            .background(MainTheme.colors.whiteFlexible)
            .clickableNoRipple {
                // Tapping the user's own row opens their profile. Another row opens that
                // participant's profile only when its id is not null.
                if (holderIsMe) onOpenProfile() else item.id?.let { onOpenOtherProfile(it) }
            }
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the animated value rather than item.score, so the number counts toward the new
        // score as the tween runs.
        Text(
            text = stringResource(R.string.scoreWithVal, score),
            color = MainTheme.colors.accent1Dark,
            style = MainTheme.typography.faTag
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the name the space the fixed-size parts leave, with one line and an
        // ellipsis. The en style is used when isTextRTL is false and the fa style otherwise, and
        // both force right-to-left text direction.
        Text(
            text = name,
            modifier = Modifier.weight(1f),

            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (!name.isTextRTL())
                MainTheme.typography.enBody.copy(
                    color = textColor,
                    textDirection = TextDirection.Rtl
                )
            else
                MainTheme.typography.faBody.copy(color = textColor, textDirection = TextDirection.Rtl)
        )
        Spacer(modifier = Modifier.width(16.dp))

        // 48 dp circular avatar from item.profilePic, with ic_profile as the placeholder.
        ImageLoader(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape),
            model = item.profilePic,
            placeholderRes = R.drawable.ic_profile,
        )

        Spacer(modifier = Modifier.width(16.dp))
        // Ranks 1 to 3, and 0 from a null ranking, show a badge. Higher ranks show the number.
        if (ranking <= 3) {
            // Any value other than 1 or 2 that reaches here, 3 or 0, gets bronze.
            val badge = when (ranking) {
                1 -> R.drawable.ic_badge_gold
                2 -> R.drawable.ic_badge_silver
                else -> R.drawable.ic_badge_bronze
            }
            // The badge is 24 by 34 dp. The rank text in the other branch has a 24 dp minimum
            // width, so both kinds of row start the last column at the same width.
            Image(
                painter = painterResource(badge),
                contentDescription = null,
                modifier = Modifier.size(
                    width = 24.dp,
                    height = 34.dp
                )
            )
        } else {
            // Uses the same promote and demote limits as the row colors, but applies them to every
            // row, not only the user's, so all rank numbers show their zone.
            val numberColor: Color = when {
                ranking <= promoteRank -> MainTheme.colors.success
                ranking <= demoteRank -> MainTheme.colors.grey1
                else -> MainTheme.colors.error
            }
            // widthIn(24.dp) sets only a minimum, so short numbers are centered in the badge's 24
            // dp width and longer ones can grow wider.
            Text(
                text = "$ranking",
                modifier = Modifier.widthIn(24.dp),
                color = numberColor,
                style = MainTheme.typography.faSubtitle1.copy(textAlign = TextAlign.Center)
            )
        }

    }
}


/**
 * Interactive preview. A 30-person model is held in remembered state, and three buttons replay
 * animateWith for user 2 toward prepared target lists while LeaderboardList shows the result.
 */
@Composable
fun LeaderboardListPreview() {
    Column(modifier = Modifier.fillMaxSize()) {

        // sortedBy ranking puts the list in rank order, which LeaderboardList needs because it
        // places separators by position.
        val list = listOf(
            ParticipantModel(1, "ali", "", 1, null, 10, "ali"),
            ParticipantModel(2, "mahdi", "", 20, null, 12, "mehdi"),
            ParticipantModel(3, "reza", "", 3, null, 13, "reza"),
            ParticipantModel(4, "ahmad", "", 4, null, 14, "ahmad"),
            ParticipantModel(5, "mamad", "", 5, null, 14, "mamad"),
            ParticipantModel(6, "javad", "", 6, null, 14, "javad"),
            ParticipantModel(7, "saw", "", 7, null, 14, "saw"),
            ParticipantModel(8, "jig", "", 8, null, 14, "jig"),
            ParticipantModel(9, "jig9", "", 9, null, 14, "jig9"),
            ParticipantModel(10, "jig10", "", 10, null, 14, "jig10"),
            ParticipantModel(11, "jig11", "", 11, null, 14, "jig11"),
            ParticipantModel(12, "jig12", "", 12, null, 14, "jig12"),
            ParticipantModel(13, "jig13", "", 13, null, 14, "jig13"),
            ParticipantModel(14, "jig14", "", 14, null, 14, "jig14"),
            ParticipantModel(15, "jig15", "", 15, null, 14, "jig15"),
            ParticipantModel(16, "jig16", "", 16, null, 14, "jig16"),
            ParticipantModel(17, "jig17", "", 17, null, 14, "jig17"),
            ParticipantModel(18, "jig18", "", 18, null, 14, "jig18"),
            ParticipantModel(19, "jig19", "", 19, null, 14, "jig19"),
            ParticipantModel(20, "jig20", "", 2, null, 14, "jig20"),
            ParticipantModel(21, "jig21", "", 21, null, 14, "jig21"),
            ParticipantModel(22, "jig22", "", 22, null, 14, "jig22"),
            ParticipantModel(23, "jig23", "", 23, null, 14, "jig23"),
            ParticipantModel(24, "jig24", "", 24, null, 14, "jig24"),
            ParticipantModel(25, "jig25", "", 25, null, 14, "jig25"),
            ParticipantModel(26, "jig26", "", 26, null, 14, "jig26"),
            ParticipantModel(27, "jig27", "", 27, null, 14, "jig27"),
            ParticipantModel(28, "jig28", "", 28, null, 14, "jig28"),
            ParticipantModel(29, "jig29", "", 29, null, 14, "jig29"),
            ParticipantModel(30, "jig30", "", 30, null, 14, "jig30"),
        ).sortedBy { it.ranking }.toMutableList()
        // remember keeps the model across recompositions. Each replacement of users.value by
        // animateWith redraws the list.
        val users = remember {
            mutableStateOf(
                LeaderboardModel(
                    1,
                    LeaderboardState.OPEN,
                    LeagueModel(3, 5, 1, "", ""),
                    "",
                    "",
                    "",
                    MotionState.DEMOTED,
                    list.toImmutableList()

                )
            )
        }
        // The target lists must each contain participant 2, since animateWith removes that user by
        // index. users2 has the same entries as the starting list, so "animate down" returns to
        // the starting order.
        val users2 = listOf(
            ParticipantModel(1, "ali", "", 1, null, 10, "ali"),
            ParticipantModel(2, "mahdi", "", 20, null, 12, "mehdi"),
            ParticipantModel(3, "reza", "", 3, null, 13, "reza"),
            ParticipantModel(4, "ahmad", "", 4, null, 14, "ahmad"),
            ParticipantModel(5, "mamad", "", 5, null, 14, "mamad"),
            ParticipantModel(6, "javad", "", 6, null, 14, "javad"),
            ParticipantModel(7, "saw", "", 7, null, 14, "saw"),
            ParticipantModel(8, "jig", "", 8, null, 14, "jig"),
            ParticipantModel(9, "jig9", "", 9, null, 14, "jig9"),
            ParticipantModel(10, "jig10", "", 10, null, 14, "jig10"),
            ParticipantModel(11, "jig11", "", 11, null, 14, "jig11"),
            ParticipantModel(12, "jig12", "", 12, null, 14, "jig12"),
            ParticipantModel(13, "jig13", "", 13, null, 14, "jig13"),
            ParticipantModel(14, "jig14", "", 14, null, 14, "jig14"),
            ParticipantModel(15, "jig15", "", 15, null, 14, "jig15"),
            ParticipantModel(16, "jig16", "", 16, null, 14, "jig16"),
            ParticipantModel(17, "jig17", "", 17, null, 14, "jig17"),
            ParticipantModel(18, "jig18", "", 18, null, 14, "jig18"),
            ParticipantModel(19, "jig19", "", 19, null, 14, "jig19"),
            ParticipantModel(20, "jig20", "", 2, null, 14, "jig20"),
            ParticipantModel(21, "jig21", "", 21, null, 14, "jig21"),
            ParticipantModel(22, "jig22", "", 22, null, 14, "jig22"),
            ParticipantModel(23, "jig23", "", 23, null, 14, "jig23"),
            ParticipantModel(24, "jig24", "", 24, null, 14, "jig24"),
            ParticipantModel(25, "jig25", "", 25, null, 14, "jig25"),
            ParticipantModel(26, "jig26", "", 26, null, 14, "jig26"),
            ParticipantModel(27, "jig27", "", 27, null, 14, "jig27"),
            ParticipantModel(28, "jig28", "", 28, null, 14, "jig28"),
            ParticipantModel(29, "jig29", "", 29, null, 14, "jig29"),
            ParticipantModel(30, "jig30", "", 30, null, 14, "jig30"),
        ).sortedBy { it.ranking }.toMutableList()
        // After sorting, rankings in each target list run 1 to 30 in list order, so after
        // animateWith's last step positions and numbers agree.
        val users3 = listOf(
            ParticipantModel(1, "ali", "", 1, null, 100, "ali"),
            ParticipantModel(3, "reza", "", 2, null, 80, "reza"),
            ParticipantModel(4, "ahmad", "", 3, null, 70, "ahmad"),
            ParticipantModel(6, "javad", "", 4, null, 60, "javad"),
            ParticipantModel(7, "saw", "", 5, null, 14, "saw"),
            ParticipantModel(2, "mahdi", "", 6, null, 50, "mehdi"),
            ParticipantModel(8, "jig", "", 7, null, 14, "jig"),
            ParticipantModel(5, "mamad", "", 8, null, 14, "mamad"),
            ParticipantModel(9, "jig9", "", 9, null, 14, "jig9"),
            ParticipantModel(10, "jig10", "", 10, null, 14, "jig10"),
            ParticipantModel(11, "jig11", "", 11, null, 14, "jig11"),
            ParticipantModel(12, "jig12", "", 12, null, 14, "jig12"),
            ParticipantModel(13, "jig13", "", 13, null, 14, "jig13"),
            ParticipantModel(14, "jig14", "", 14, null, 14, "jig14"),
            ParticipantModel(15, "jig15", "", 15, null, 14, "jig15"),
            ParticipantModel(16, "jig16", "", 16, null, 14, "jig16"),
            ParticipantModel(17, "jig17", "", 17, null, 14, "jig17"),
            ParticipantModel(18, "jig18", "", 18, null, 14, "jig18"),
            ParticipantModel(19, "jig19", "", 19, null, 14, "jig19"),
            ParticipantModel(20, "jig20", "", 20, null, 14, "jig20"),
            ParticipantModel(21, "jig21", "", 21, null, 14, "jig21"),
            ParticipantModel(22, "jig22", "", 22, null, 14, "jig22"),
            ParticipantModel(23, "jig23", "", 23, null, 14, "jig23"),
            ParticipantModel(24, "jig24", "", 24, null, 14, "jig24"),
            ParticipantModel(25, "jig25", "", 25, null, 14, "jig25"),
            ParticipantModel(26, "jig26", "", 26, null, 14, "jig26"),
            ParticipantModel(27, "jig27", "", 27, null, 14, "jig27"),
            ParticipantModel(28, "jig28", "", 28, null, 14, "jig28"),
            ParticipantModel(29, "jig29", "", 29, null, 14, "jig29"),
            ParticipantModel(30, "jig30", "", 30, null, 14, "jig30"),
        ).sortedBy { it.ranking }.toMutableList()
        val users4 = listOf(
            ParticipantModel(2, "mahdi", "", 1, null, 120, "mehdi"),
            ParticipantModel(3, "reza", "", 2, null, 13, "reza"),
            ParticipantModel(1, "ali", "", 3, null, 10, "ali"),
            ParticipantModel(5, "mamad", "", 4, null, 14, "mamad"),
            ParticipantModel(4, "ahmad", "", 5, null, 14, "ahmad"),
            ParticipantModel(6, "javad", "", 6, null, 14, "javad"),
            ParticipantModel(7, "saw", "", 7, null, 14, "saw"),
            ParticipantModel(8, "jig", "", 8, null, 14, "jig"),
            ParticipantModel(9, "jig9", "", 9, null, 14, "jig9"),
            ParticipantModel(10, "jig10", "", 10, null, 14, "jig10"),
            ParticipantModel(11, "jig11", "", 11, null, 14, "jig11"),
            ParticipantModel(12, "jig12", "", 12, null, 14, "jig12"),
            ParticipantModel(13, "jig13", "", 13, null, 14, "jig13"),
            ParticipantModel(14, "jig14", "", 14, null, 14, "jig14"),
            ParticipantModel(15, "jig15", "", 15, null, 14, "jig15"),
            ParticipantModel(16, "jig16", "", 16, null, 14, "jig16"),
            ParticipantModel(17, "jig17", "", 17, null, 14, "jig17"),
            ParticipantModel(18, "jig18", "", 18, null, 14, "jig18"),
            ParticipantModel(19, "jig19", "", 19, null, 14, "jig19"),
            ParticipantModel(20, "jig20", "", 20, null, 14, "jig20"),
            ParticipantModel(21, "jig21", "", 21, null, 14, "jig21"),
            ParticipantModel(22, "jig22", "", 22, null, 14, "jig22"),
            ParticipantModel(23, "jig23", "", 23, null, 14, "jig23"),
            ParticipantModel(24, "jig24", "", 24, null, 14, "jig24"),
            ParticipantModel(25, "jig25", "", 25, null, 14, "jig25"),
            ParticipantModel(26, "jig26", "", 26, null, 14, "jig26"),
            ParticipantModel(27, "jig27", "", 27, null, 14, "jig27"),
            ParticipantModel(28, "jig28", "", 28, null, 14, "jig28"),
            ParticipantModel(29, "jig29", "", 29, null, 14, "jig29"),
            ParticipantModel(30, "jig30", "", 30, null, 14, "jig30"),
        ).sortedBy { it.ranking }.toMutableList()

        // The scope follows the preview's composition, so launched animateWith jobs are cancelled
        // when the preview leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        // Starts false, so the first display of the list is not animated. animateWith sets it in
        // each step.
        val isLeaderboardAnimationEnabled = remember {
            mutableStateOf(false)
        }
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // Each click starts a new job, and earlier jobs keep running with their own timed
            // writes to users.
            Button(
                onClick = {
                    animateWith(
                        coroutineScope,
                        2,
                        users,
                        isLeaderboardAnimationEnabled,
                        users3
                    )
                },
                content = {
                    Text(text = "animate up", style = MainTheme.typography.faBody)
                }
            )
            Button(
                onClick = {
                    animateWith(
                        coroutineScope,
                        2,
                        users,
                        isLeaderboardAnimationEnabled,
                        users4
                    )
                },
                content = {
                    Text(text = "animate top", style = MainTheme.typography.faBody)
                }
            )

            Button(
                onClick = {
                    animateWith(
                        coroutineScope,
                        2,
                        users,
                        isLeaderboardAnimationEnabled,
                        users2
                    )
                },
                content = {
                    Text(text = "animate down", style = MainTheme.typography.faBody)
                }
            )
        }

        // heightIn caps the list at 600 dp, and fillMaxSize then fills up to that cap.
        val modifier = Modifier
            .padding(top = 200.dp)
            .heightIn(max = 600.dp)
            .fillMaxSize()

        // userId 2 highlights the same participant that animateWith moves. Both callbacks do
        // nothing here.
        LeaderboardList(
            modifier = modifier,
            model = users.value,
            userId = 2,
            isAnimationEnabled = isLeaderboardAnimationEnabled.value,
            onOpenOtherProfile = {

            },
            onOpenProfile = {

            }
        )
        LaunchedEffect(key1 = true, block = {
            delay(300)

        })

    }
}

// Shows the user at the old rank without animation, then animates to the new ranking, then restores the given list
private fun animateWith(
    scope: CoroutineScope,
    userId: Int,
    users: MutableState<LeaderboardModel>,
    isLeaderboardAnimationEnabled: MutableState<Boolean>,
    targetUsers: MutableList<ParticipantModel>
): Job = scope.launch {
    // This is the user's rank in the model now shown, or 0 when the user is missing or has no
    // ranking. It must be at least 1, because 0 makes the insert index below -1 and add throws.
    val userRank = users.value.participants.firstOrNull { it.id == userId }?.ranking ?: 0
    // Requires userId to be in targetUsers. Otherwise indexOfFirst returns -1 and removeAt(-1) throws.
    val oldIndex = targetUsers.indexOfFirst { it.id == userId }
    // toMutableList makes a new list, so targetUsers is not touched and can be restored as it is in the
    // last step.
    val rankingOriginal = targetUsers.toMutableList()
    // The user is taken out of the target order and put back at the old rank's position, capped at
    // the list end. Example: 30 targets, user at index 5, old rank 20. After removal 29 remain,
    // and min(29, 19) = 19, so the user is placed at index 19.
    val rankingItem = rankingOriginal.removeAt(oldIndex)
    rankingOriginal.add(min(rankingOriginal.size, userRank - 1), rankingItem)
    // Renumbers by position. In the example the user reads 20, and the others are numbered around
    // it in target order.
    val withNewRanking = rankingOriginal.mapIndexed { index, item ->
        item.copy(ranking = index + 1)
    }.toMutableList()
    // Keeps the target order but takes each number from withNewRanking, so rows sit where they
    // will end up while still showing their old ranks. In the example the user's row is at index 5
    // but labelled 20.
    val withPreviousRanking = targetUsers.map { item ->
        item.copy(ranking = withNewRanking.firstOrNull { it.id == item.id }?.ranking)
    }.toMutableList()
    // Animation is switched off before the first write, so the old arrangement appears at once.
    isLeaderboardAnimationEnabled.value = false
    users.value = users.value.copy(
        participants = withNewRanking.toImmutableList()
    )
    // Keeps the old arrangement on screen for 2000 ms before the move.
    delay(2000)
    // The flag and the reordered list are written with no suspension between them, so the reorder
    // is drawn with animation already on.
    isLeaderboardAnimationEnabled.value = true
    users.value = users.value.copy(
        participants = withPreviousRanking.toImmutableList()
    )
    // After 2500 ms the true rankings from targetUsers replace the copied numbers. In the example the
    // user is then labelled 6.
    delay(2500)
    users.value = users.value.copy(
        participants = targetUsers.toImmutableList()
    )
}
