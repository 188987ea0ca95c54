/*
 * Stores every argument for splitButtonContent in an object that can be called as a (Composer,
 * Int) -> Unit function. Each call replays splitButtonContent with the stored values, plus the
 * composer and change mask given at that call.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * The fields are fixed at construction, so every invocation renders with the same parameters.
 * changed0 to changed3 are stored Int values that are forwarded next to the changed value passed
 * into each call.
 */
class SplitButtonContentLambda(
    val modifier: Modifier,
    val items: List<String>,
    val enabled: Boolean,
    val containerColor: Color,
    val contentColor: Color,
    val shape: Shape,
    val text: String,
    val textStyle: TextStyle,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val isHighlighted: Boolean,
    val isOutlined: Boolean,
    val elevation: Float,
    val content: @Composable (() -> Unit)?,
    val color: Color?,
    val borderWidth: Float,
    val borderColor: Color,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val onSelect: (String) -> Unit,
    val onDismiss: () -> Unit,
    val changed0: Int,
    val changed1: Int,
    val changed2: Int,
    val changed3: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // All stored fields go in as named arguments. Only composer and changed come from the
        // current call, so repeated invocations differ only in those two values.
        splitButtonContent(
            modifier = modifier,
            items = items,
            enabled = enabled,
            containerColor = containerColor,
            contentColor = contentColor,
            shape = shape,
            text = text,
            textStyle = textStyle,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
            isHighlighted = isHighlighted,
            isOutlined = isOutlined,
            elevation = elevation,
            content = content,
            color = color,
            borderWidth = borderWidth,
            borderColor = borderColor,
            onClick = onClick,
            onLongClick = onLongClick,
            onSelect = onSelect,
            onDismiss = onDismiss,
            changed0 = changed0,
            changed1 = changed1,
            changed2 = changed2,
            changed3 = changed3,
            composer = composer,
            changed = changed,
        )
    }
}
