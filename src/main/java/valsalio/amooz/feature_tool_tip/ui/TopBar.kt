/*
 * Shows a dropdown-style panel under a tapped button. TopBarButton records the button's bounds and
 * the offset between window and root, calls state.show() on click, and passes these values with
 * state.isVisible() to TopBar. TopBar keeps a Popup composed while the panel is visible and for
 * 300 ms after. Inside it stacks a transparent strip, a fading dim layer and an expanding bar.
 * drawTopBarCanvas builds the bar's top edge, whose small triangle tip sits at the button's
 * bottom-center x. Back presses, outside clicks, the strip and the dim layer all call
 * state.hide().
 */
package valsalio.amooz.feature_tool_tip.ui

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.delay

/**
 * Design-time preview with one-letter button and content, the default state and a light gray bar
 * background.
 */
@Preview(showBackground = true)
@Composable
fun TopBarPreview(){
    Box(modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart){
        TopBarButton(
            modifier = Modifier.background(Color.LightGray),
            button = {
                Text(text = "b")
            },
            content = {
                Text(text = "c")
            }
        )
    }
}

@Composable
fun rememberTopBarState(): TopBarState {
    // The TopBarState is created once per call site, and the holder's value is never reassigned,
    // so every recomposition returns the same instance.
    return remember {
        mutableStateOf(
            TopBarState()
        )
    }.value
}

@Composable
fun TopBarButton(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    state: TopBarState = rememberTopBarState(),
    borderColor: Color = Color.LightGray,
    backgroundColor: Color = Color.White,
    dimColor: Color = Color(0x88000000),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    button: @Composable BoxScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Button bounds, rewritten on each layout pass by coordinate and read by TopBar for the strip
    // height and the triangle x.
    val rect = remember { mutableStateOf(Rect.Zero) }
    // Gap in pixels from the window top to the root top; for example, a root placed 24 px down
    // gives 24. TopBar shifts the dim layer down by this amount.
    val paddingTop = remember { mutableStateOf(0f) }
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered without keys, so onGloballyPositioned receives the same lambda on every
    // recomposition. It only writes into the two remembered holders.
    val coordinate = remember{
        {it: LayoutCoordinates ->
            rect.value =
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) it.boundsInWindow() else it.boundsInRoot()
            paddingTop.value = (it.boundsInWindow().top - it.boundsInRoot().top)
        }
    }
    // Keyed on state, so a different state object gets its own callback.
    val clickCallback = remember(state) {
        {
            state.show()
        }
    }
    // indication = null gives no ripple, and the click only shows the panel.
    Box(
        modifier = buttonModifier
            .onGloballyPositioned(coordinate)
            .clickable(interactionSource = interactionSource, indication = null, onClick = clickCallback),
        contentAlignment = Alignment.TopStart
    ){
        button()
    }


    // modifier is passed on to the bar column inside the popup, while the button box takes
    // buttonModifier.
    TopBar(
        modifier = modifier,
        rect = rect.value,
        topPadding = paddingTop.value,
        isPopVisible = state.isVisible(),
        borderColor = borderColor,
        backgroundColor = backgroundColor,
        dimColor = dimColor,
        onDismissRequest = remember(state) {
            { state.hide() }
        },
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    rect : Rect,
    topPadding : Float,
    isPopVisible : Boolean,
    borderColor : Color = Color.LightGray,
    backgroundColor : Color = Color.White,
    dimColor : Color = Color(0x88000000),
    onDismissRequest : () -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Triangle footprint in dp, 16 wide and 8 high. The height also sizes the strip above the bar
    // and matches the bar's 8 dp top spacer.
    val rSize = IntSize(16, 8)
    // Hiding is delayed so the popup stays in composition while its exit animation runs.
    val isPopVisibleDelayed = remember {
        mutableStateOf(isPopVisible)
    }
    // Showing takes effect at once, but hiding waits 300 ms. If the flag turns true within that
    // wait, the key change cancels the pending hide.
    LaunchedEffect(isPopVisible) {
        if(!isPopVisible) {
            delay(300)
        }
        isPopVisibleDelayed.value = isPopVisible
    }
    // While the delayed flag is false the popup leaves composition, so its remembered animation
    // state is dropped and rebuilt on the next show.
    if(!isPopVisibleDelayed.value)
        return
    // Because the popup is focusable, back presses and outside clicks both reach onDismissRequest.
    Popup(
        popupPositionProvider = TopBarOffsetPositionProvider(),
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            focusable = true,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            excludeFromSystemGesture = false,
        ),
    ) {
        // Starts false so the AnimatedVisibility blocks first compose hidden and then run their
        // enter transitions.
        val isVisible = remember{
            mutableStateOf(false)
        }
        // Runs once per popup composition and flips the panel to visible.
        LaunchedEffect(Unit) {
            isVisible.value = true
        }

        // Tracks later changes of isPopVisible. When it turns false, the exit animations play
        // during the 300 ms the outer flag still keeps the popup.
        LaunchedEffect(isPopVisible) {
            if(isVisible.value != isPopVisible)
                isVisible.value = isPopVisible
        }
        val interactionSource = remember { MutableInteractionSource() }
        Column(modifier = Modifier
            .fillMaxSize()
        ) {
            val density = LocalDensity.current
            // Transparent, tap-to-dismiss strip covering the button height plus 16 dp plus the
            // triangle height. For example, a 48 px button at density 2 gives 24 + 16 + 8 = 48 dp.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(density) { rect.height.toDp() } + 16.dp + rSize.height.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onDismissRequest
                    ),
            )
            Box(

            ){
                // Dim layer over the rest of the popup, shifted down by topPadding converted to
                // dp.
                PlainAnimatedVisibility(
                    visible = isVisible.value,
                    modifier = Modifier
                        .fillMaxSize()
                        .offset(y = with(density) { topPadding.toDp() }),
                    enter = fadeIn(initialAlpha = 0.1f),
                    exit = fadeOut(),
                ) {
                    val topIntraction = remember {
                        MutableInteractionSource()
                    }
                    // Starts 8 dp below its box top, and tapping it dismisses.
                    Spacer(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 8.dp)
                            .clickable(
                                interactionSource = topIntraction,
                                indication = null,
                                onClick = onDismissRequest
                            )
                            .background(dimColor)
                    )
                }
                // The bar grows down from its top edge on show and shrinks back toward it on hide.
                PlainAnimatedVisibility(
                    visible = isVisible.value,
                    enter = expandVertically(expandFrom = Alignment.Top),
                    exit = shrinkVertically(shrinkTowards = Alignment.Top)
                ) {
                    // On Q and above the clip and background are passed through iif; below Q,
                    // drawBehind paints the fill instead.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .iif(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                clip(
                                    TopBarShape(
                                        curve = 0.dp,
                                        rSize = rSize,
                                        trianglePosition = rect.bottomCenter.x.toInt()
                                    )
                                )
                                    .background(backgroundColor)
                            }
                            .then(modifier)
                            .drawBehind {
                                // Uses the same curve, triangle size and x as the TopBarShape clip
                                // so the outline lines up with it. justForTop keeps the path open.
                                val path = drawTopBarCanvas(
                                    curve = 0.dp,
                                    rSize = rSize,
                                    trianglePosition = rect.bottomCenter.x.toInt(),
                                    size = size,
                                    density = this,
                                    justForTop = true,
                                )
                                // Below Q the rounded-rect fill is drawn clipped by the path
                                // instead of by the clip modifier.
                                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    this.clipPath(
                                        path = path,
                                        clipOp = ClipOp.Intersect,
                                        block = {
                                            drawRoundRect(
                                                backgroundColor,
                                                size = size
                                            )
                                        }
                                    )
                                }
                                // The border is a 2 dp stroke with round caps along the top edge
                                // and triangle.
                                this.drawPath(
                                    path = path, color = borderColor,
                                    style = Stroke(
                                        width = 2.dp.toPx(),
                                        cap = StrokeCap.Round
                                    )
                                )
                            },
                        verticalArrangement = verticalArrangement,
                        horizontalAlignment = horizontalAlignment,
                    ){
                        // Pushes content below the 8 dp triangle area at the top of the bar.
                        Spacer(modifier = Modifier.height(8.dp))
                        content()
                    }
                }
            }
        }
    }
}

// Builds the bar outline with a small triangle pointing up at trianglePosition.
internal fun drawTopBarCanvas(
    curve : Dp,
    rSize: IntSize,
    trianglePosition : Int,
    size: Size,
    density: Density,
    justForTop : Boolean
) : Path {
    // Left x of the bottom-left corner, used only for the full outline.
    val progressPure = 0f
    val curve = with(density) { curve.toPx() }
    // Bar edge y is the triangle height in px minus 2. For example, 8 dp at density 2 gives 14 px,
    // and the tip sits at y 0.
    val barTop = with(density) { rSize.height.dp.toPx() } - 2f
    val path = Path()

    path.moveTo(0f, curve + barTop)
    val triLoc = 1f * trianglePosition
    val triW = with(density){rSize.width.dp.toPx()}
    // Triangle base ends. For example, trianglePosition 100 with 16 dp at density 2 (32 px) gives
    // l 84 and r 116.
    val l = trianglePosition - triW/2
    var r = trianglePosition + triW/2
    var start = curve
    // A tip left of the corner curve moves the end of the top-left curve left to the tip.
    if (triLoc < curve)
        start -= curve - triLoc
    // A tip past the right corner puts r on the tip. Otherwise r is clamped to width - curve; for
    // example, width 400, curve 0 and tip 394 turn r 410 into 400.
    if (triLoc > size.width - curve)
        r = triLoc
    else if (r > size.width - curve)
        r += size.width - curve - r
    path.quadraticBezierTo(0f, barTop, start, barTop)
    if(l > curve)
        path.lineTo(l, barTop)
    // The sides run from the base ends to points 4 px either side of the tip at y 2, then meet at
    // the tip.
    path.lineTo(triLoc-4f, 2f)
    path.lineTo(triLoc, 0f)
    path.lineTo(triLoc+4f, 2f)
    path.lineTo(r, barTop)
    // Draws the line to the right corner only when the tip is not already past it.
    if(triLoc <= size.width - curve)
        path.lineTo( size.width - curve, barTop)
    path.quadraticBezierTo(size.width, barTop,size.width, curve + barTop)

    // The full outline adds the right, bottom and left edges with corner curves and closes the
    // path. The bar passes true, so its path stays open.
    if(!justForTop) {
        path.lineTo(size.width, size.height - curve)
        path.quadraticBezierTo(size.width, size.height, size.width - curve, size.height)
        path.lineTo(curve, size.height)
        path.quadraticBezierTo(progressPure, size.height, progressPure, size.height - curve)
        path.close()
    }
    return path
}

// Declared outside any layout scope, so the call resolves to the plain AnimatedVisibility and
// not to the ColumnScope one of the column the popup content sits in.
@Composable
private fun PlainAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = AnimatedVisibility(visible = visible, modifier = modifier, enter = enter, exit = exit, content = content)
