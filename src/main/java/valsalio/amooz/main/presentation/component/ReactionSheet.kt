/*
 * Renders the body of a bottom sheet that sums up who reacted to a feed item, from a
 * ReactionSheetModel. The composable takes a display name from the first student and builds a
 * mixed-style sentence from that name, a count of the other reacters and the model's summary. It
 * also draws an overlapping row of avatars with reaction badges. Tapping the avatar row or the
 * back button calls onDismiss. getReactionRes maps a reaction type to a light or dark drawable,
 * based on the current theme colors.
 */
package valsalio.amooz.main.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.OverlappingRow
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.main.R
import valsalio.amooz.main.presentation.model.ReactionSheetModel

@Composable
fun ReactionSheet(
    modifier: Modifier = Modifier,
    model: ReactionSheetModel,
    onDismiss: () -> Unit
) {

    // A null total counts as a single reaction, so the "and others" phrase and the "+N" counter
    // are both left out when the model has no count.
    val totalReactions = model.totalReactions ?: 1
    // This is remembered state that is reassigned during composition from the first student. It
    // stays empty when studentModels is null or empty, and then the sentence starts with just a
    // space.
    var firstTimeReacter by remember {
        mutableStateOf("")
    }

    // Reports a screen view for this sheet under a fixed screen name and screen class.
    TrackScreenViewEvent(
        screenName = "feed_notification",
        screenClass = "bottom_sheet",
    )

    model.studentModels?.let { studentModels ->
        if (studentModels.isNotEmpty()) {
            // getUserName gets the name and then the userName of the first student, in that order,
            // and decides which text to show.
            firstTimeReacter = getUserName(arrayOf(
                studentModels.first().name,
                studentModels.first().userName
            ))
        }
    }

    val string = buildAnnotatedString {
        // The style depends on the script of the name itself: an RTL name gets the fa subtitle
        // style, any other name gets the en one. Both are recolored blue so the name stands out
        // from the summary.
        withStyle(
            if (firstTimeReacter.isTextRTL()) {
                MainTheme.typography.faSubtitle1
            } else {
                MainTheme.typography.enSubtitle1
            }.copy(
                color = MainTheme.colors.systemColorBlue
            ).toSpanStyle()
        ) {
            append("$firstTimeReacter ")
        }
        // The others count leaves out the first reacter. For example, a total of 3 passes 2 to the
        // plural string resource.
        if (totalReactions > 1) {
            withStyle(
                MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.systemColorBlue
                ).toSpanStyle()
            ) {
                append(stringResource(valsalio.amooz.common.R.string.user_and_others_names, totalReactions - 1) + " ")
            }
        }
        // The summary keeps the plain fa subtitle style, and a null summary appends an empty
        // string.
        withStyle(MainTheme.typography.faSubtitle1.toSpanStyle()) {
            append(model.summary ?: "")
        }
    }

    Column(
        modifier = modifier
            .background(MainTheme.colors.background)
    ) {
        Spacer(Modifier.height(24.dp))
        model.studentModels?.let { reactionsList ->
            OverlappingRow(
                modifier = Modifier
                    .composed {
                        // The clickable is wrapped in composed so the remembered interaction
                        // source is held by the modifier. A null indication means a tap dismisses
                        // the sheet with no ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            onClick = { onDismiss() }
                        )
                    }
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                overlapPercent = 0.7f
            ) {
                // Long lists show only the first four avatars, preceded by a "+N" counter
                (if (reactionsList.size > 4 && (reactionsList.size > 5 || totalReactions > 5)) reactionsList.subList(0, 4) else reactionsList).reversed().forEachIndexed { index, studentModel ->
                    if (index == 0 && (totalReactions > 5)) {
                        // The counter bubble is emitted before the first item of the reversed list
                        // whenever the total is above five. It shows the total minus the four
                        // avatar slots. For example, 6 students with a total of 8 keeps the first
                        // four, reverses them and puts "+4" first.
                        Box(
                            modifier = Modifier
                                .size(72.dp)
                                .shadow(elevation = 1.dp, shape = CircleShape)
                                .clip(CircleShape)
                                .background(MainTheme.colors.whiteFlexible, CircleShape)
                        , contentAlignment = Alignment.Center) {
                            // No image model is passed, so the default avatar drawable serves as a
                            // plain backdrop behind the counter text.
                            ImageLoader(
                                Modifier
                                    .size(68.dp)
                                    .clip(CircleShape)
                                    .border(2.dp, MainTheme.colors.whiteFlexible, CircleShape)
                                , model = null
                                , placeholderRes = R.drawable.b_avatar_default)
                            Text(
                                modifier = Modifier.fillMaxWidth()
                            , text = "+${totalReactions - 4}"
                            , textAlign = TextAlign.Center
                            , maxLines = 1
                            , style = MainTheme.typography.faSubtitle1Opposite.copy(
                                    textDirection = TextDirection.Ltr
                                )
                            )
                        }
                    }
                    // The outer Box lets the reaction badge sit over the bottom-start corner of
                    // the avatar circle.
                    Box {
                        // A 72 dp white circle holding a 68 dp image leaves a 2 dp white ring
                        // around each avatar, which sets it apart from the neighbor it overlaps.
                        Box(
                            modifier = Modifier
                                .size(72.dp)
                                .shadow(elevation = 1.dp, shape = CircleShape)
                                .clip(CircleShape)
                                .background(MainTheme.colors.whiteFlexible, CircleShape)
                        , contentAlignment = Alignment.Center) {
                            ImageLoader(
                                Modifier
                                    .size(68.dp)
                                    .clip(CircleShape)
                                    .border(2.dp, MainTheme.colors.whiteFlexible, CircleShape)
                                , model = studentModel.profilePic
                                , placeholderRes = R.drawable.b_ic_profile_placeholder
                            )
                        }
                        // A student with no reaction shows only the avatar, with no badge.
                        if (studentModel.reaction != null) {
                            ImageLoader(
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .size(24.dp),
                                model = null,
                                placeholderRes = getReactionRes(studentModel.reaction),
                                contentScale = ContentScale.Inside
                            )
                        }
                    }
                }
            }
        }

        Spacer(Modifier.height(16.dp))

        // The forced RTL direction with centered alignment keeps the sentence flowing right to
        // left, even when the name is in Latin script.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = string,
            textAlign = TextAlign.Center,
            style = TextStyle(
                textDirection = TextDirection.Rtl
            )
        )

        Spacer(Modifier.height(24.dp))

        // This button calls the same dismiss callback as the avatar row.
        RoundedButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.back),
            onClick = { onDismiss() }
        )

        Spacer(Modifier.height(24.dp))

    }
}

/**
 * Declared composable because it reads MainTheme.colors. HEART, MUSCLE and HIGHFIVE each get their
 * own icon, and null or any other type falls back to the like icon. Each icon has a light and a
 * dark variant, chosen by isLight.
 */
@Composable
fun getReactionRes(reactionType: ReactionTypeModel?): Int {
    val isLight = MainTheme.colors.isLight
    return when (reactionType) {
        ReactionTypeModel.HEART -> if (isLight) R.drawable.b_ic_reaction_heart_light else R.drawable.b_ic_reaction_heart_dark
        ReactionTypeModel.MUSCLE -> if (isLight) R.drawable.b_ic_reaction_muscle_light else R.drawable.b_ic_reaction_muscle_dark
        ReactionTypeModel.HIGHFIVE -> if (isLight) R.drawable.b_ic_reaction_highfive_light else R.drawable.b_ic_reaction_highfive_dark
        else -> if (isLight) R.drawable.b_ic_reaction_like_light else R.drawable.b_ic_reaction_like_dark
    }
}
