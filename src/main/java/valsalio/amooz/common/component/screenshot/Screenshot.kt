package valsalio.amooz.common.component.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlin.math.roundToInt

/** Takes pictures of what a ScreenshotBox shows; the last one is [bitmap]. */
@Stable
class ScreenshotState {
    var bitmap by mutableStateOf<Bitmap?>(null)
        private set

    internal var view: View? = null
    internal var bounds: Rect? = null

    /**
     * Draws [captureView] into a new bitmap, or, without one, the part of the window the box
     * covers. Does nothing before the box is laid out.
     */
    fun capture(captureView: View? = null) {
        val source = captureView ?: view ?: return
        val area = if (captureView != null) Rect(0f, 0f, source.width.toFloat(), source.height.toFloat())
        else bounds ?: return
        val width = area.width.roundToInt()
        val height = area.height.roundToInt()
        if (width <= 0 || height <= 0) return
        val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        canvas.translate(-area.left, -area.top)
        source.draw(canvas)
        bitmap = picture
    }
}

@Composable
fun rememberScreenshotState(): ScreenshotState = remember { ScreenshotState() }

/** Shows [content] and lets [screenshotState] capture it. */
@Composable
fun ScreenshotBox(
    modifier: Modifier = Modifier,
    screenshotState: ScreenshotState,
    content: @Composable BoxScope.() -> Unit,
) {
    val view = LocalView.current
    screenshotState.view = view.rootView
    Box(
        modifier = modifier.onGloballyPositioned { screenshotState.bounds = it.boundsInWindow() },
        content = content,
    )
}
