/*
 * Draws one session as a tappable row: an optional report flag, a title with an optional
 * description in the middle, and a round 72dp image at the end with state overlays. It all sits in
 * a Box that can lay a loading veil over the row. Selection comes from selectedId when one is
 * given and otherwise from the model's own flag. The same check drives both the background color
 * and the pulsing image scale. A locked accessState dims the flag, texts and image and adds a lock
 * badge, and a passed knowledgeState adds a check badge.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.combinedClickableWithDelay
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_home.model.SessionAccessState
import valsalio.amooz.feature_home.model.SessionKnowledgeState
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_home.model.SessionModelType

@Composable
fun SessionRow(
    modifier: Modifier = Modifier,
    model: SessionModel?,
    selectedId: Int? = null,
    isLoading: Boolean = false,
    showReport: Boolean,
    onDismiss: () -> Unit = {},
    onReport: () -> Unit,
    onClick: (shouldRegisterAsEnroll: Boolean) -> Unit,
) {
    // A null model is never LOCKED, so a missing model is drawn as unlocked.
    val isLocked = model?.accessState == SessionAccessState.LOCKED
    // Pulses the image of the selected session; otherwise keeps a constant scale.
    val animateSelect = rememberInfiniteTransition().run {
        if (selectedId != null && selectedId == model?.id) {
            animateFloat(
                initialValue = 1f,
                targetValue = 0.9f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1500, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = ""
            )
        } else {
            // Remembered so the resting scale state is kept across recompositions instead of being
            // created anew each time.
            remember {
                mutableStateOf(1f)
            }
        }
    }

    // An explicit selectedId wins over the model flag. With selectedId 5, a model with id 5 is
    // selected, and a model with id 3 is not, even if its isSelected is true. Only when selectedId
    // is null does model.isSelected decide, and a null model then counts as unselected.
    val isSelected = if (selectedId != null) {
        selectedId == model?.id
    } else {
        model?.isSelected == true
    }
    val backgroundColor = if (isSelected) MainTheme.colors.primaryMinimum else MainTheme.colors.whiteFlexible
    Box {
        // Background, full width and the click handler come before the caller's modifier, and the
        // padding comes after it, so the tint and the tap area reach the padded edges too.
        Row(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .combinedClickableWithDelay {
                    // Always passes true as shouldRegisterAsEnroll; nothing in this row passes
                    // false.
                    onClick.invoke(true)
                }
                .then(modifier)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showReport) {
                // Fixed at 72dp, the height of the session image, so the top-aligned flag sits
                // level with the image's top edge.
                Box(
                    modifier = Modifier.height(72.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_report_flag_24dp),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.TopCenter)
                            .clickableNoRipple {
                                // Reports through onReport, a handler of its own separate from the
                                // row's onClick on the parent Row.
                                onReport()
                            },
                        tint = if (isLocked) MainTheme.colors.icon2.copy(alpha = 0.5f) else MainTheme.colors.icon2,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
            }

            // A weight of 1 gives the text column whatever width the flag, spacers and image
            // leave.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted spacer pushes the AI icon and the title to the end side of the
                    // row, next to the image.
                    Spacer(modifier = Modifier.weight(1f))
                    // Only AI_CHAT sessions get the AI icon before the title.
                    if (model?.type == SessionModelType.AI_CHAT) {
                        Image(
                            painter = painterResource(R.drawable.icon_ai),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )

                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // ContentOrRtl takes the direction from the text itself and falls back to
                    // right-to-left when the text gives none.
                    Text(
                        text = model?.title.toString(),
                        style = MainTheme.typography.faBody.copy(
                            color = if (isLocked) MainTheme.colors.grey1.copy(alpha = 0.5f) else MainTheme.colors.grey1,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                }
                // Skipped for a null model and for a null, empty or whitespace-only description,
                // which also drops the 8dp gap above it.
                if (model != null && !model.description.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = model.description,
                        modifier = Modifier.fillMaxWidth(),
                        style = MainTheme.typography.faTag.copy(
                            color = if (isLocked) MainTheme.colors.grey2.copy(alpha = 0.5f) else MainTheme.colors.grey2,
                            textDirection = TextDirection.ContentOrRtl,
                        ),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // TIP sessions always show one fixed image and ignore imageUrl. Other types use
                // imageUrl, which is null when the model is null.
                ImageLoader(
                    model = if (model?.type == SessionModelType.TIP) {
                        "https://academy.res.example/Education_15eeb67b08.jpeg"
                    } else {
                        model?.imageUrl
                    },
                    modifier = Modifier
                        .graphicsLayer {
                            scaleX = animateSelect.value
                            scaleY = animateSelect.value
                        }
                        .size(72.dp)
                        .clip(CircleShape)
                        .iif(isLocked) { alpha(.5f) }
                )

                if (model?.knowledgeState == SessionKnowledgeState.PASSED) {
                    // The three stops are spread evenly, so the gradient is clear down to the
                    // middle and darkens to blackFix at the bottom. This gives the check badge at
                    // the bottom center a dark backing inside the circle.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        Color.Transparent,
                                        MainTheme.colors.blackFix,
                                    )
                                ),
                                shape = CircleShape
                            )
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_check_circle_outline_green_24dp),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.BottomCenter)
                    )
                }

                // Drawn after the pass overlay, so a locked and passed session shows the lock
                // shade and icon on top of both.
                if (isLocked) {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                color = MainTheme.colors.blackTransparent1,
                                shape = CircleShape
                            )
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_lock_black_24dp),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        colorFilter = ColorFilter.tint(MainTheme.colors.whiteFix),
                    )
                }
            }
        }

        // Covers the whole row, flag and image included, because matchParentSize takes the outer
        // Box's size, and the Row sets that size.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(MainTheme.colors.whiteTransparent),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(32.dp),
                    color = MainTheme.colors.systemColorBlue,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
