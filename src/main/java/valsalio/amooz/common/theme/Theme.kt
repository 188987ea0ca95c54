/*
 * Builds the app theme by keeping one remembered copy each of colors, typography and shapes,
 * refreshing these copies on every recomposition and handing them to content through composition
 * locals. Colors come from the dark palette when dark mode is on, otherwise from the passed or
 * currently provided colors. Typography is then refreshed with the resolved colors, so the colors
 * must be updated first. The resolved colors are also written to a top-level variable for code
 * outside composition.
 */
package valsalio.amooz.common.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Set on each composition of MainTheme; reading it before the first one throws
 * UninitializedPropertyAccessException.
 */
lateinit var rememberedColors: CustomColors

// --- App Theme Composable ---
@Composable
fun MainTheme(
    darkTheme: Boolean = MainTheme.darkModeState,
    colors: CustomColors = MainTheme.colors,
    typography: CustomTypography = MainTheme.typography,
    shapes: CustomShapes = MainTheme.shapes,
    content: @Composable () -> Unit
) {
    // remember creates the copy once per call site and keeps it across recompositions, so the
    // steps below update the same instance instead of replacing it.
    val colorsCopy = remember { colors.copy() }
    // For example, darkTheme true takes DarkColorPalette as the source even when a colors argument
    // is passed; false uses colors, which by default is whatever LocalColors currently holds.
    colorsCopy.updateColorsFrom(if (darkTheme) DarkColorPalette else colors)
    rememberedColors = colorsCopy

    val typographyCopy = remember { typography.copy() }
    // Receives the already resolved colors, so this call must run after the color update above.
    typographyCopy.updateTypographyFrom(
        typography,
        rememberedColors
    )

    val shapesCopy = remember { shapes.copy() }
    shapesCopy.updateShapesFrom(shapes)

    // Provides the remembered copies rather than the arguments, so content that reads
    // MainTheme.colors, typography or shapes sees the refreshed instances.
    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalCustomTypography provides typographyCopy,
        LocalCustomShapes provides shapesCopy,
    ) {
        content()
    }
}

// Color palettes
private val LightColorPalette = CustomColors(
    Color(0xFF00429E),
    Color(0xFF003082),
    Color(0xFF77CCFF),
    Color(0xFF00C853),
    Color(0xFF00AA46),
    Color(0xFF0FDC60),
    Color(0xFFFAFAFA),
    Color(0xFFFFFFFF),
    Color(0xFFE53935),
    Color(0xFF4B4B4B),
    Color(0xFFFFFFFF),
    Color(0xFF4B4B4B),
    Color(0xFF4B4B4B),
    Color(0xFFFFFFFF),
    Color(0xFFE5E5E5),
    Color(0xFFFF9600),
    Color(0xFFF87400),
    Color(0x52FFCC84),
    Color(0xFFF83B49),
    Color(0xFFE32B38),
    Color(0xFFFBD8DB),
    Color(0xFFEFEFEF),
    Color(0xFF4B4B4B),
    Color(0xFF777777),
    Color(0xFFAFAFAF),
    Color(0xFFF3F3F3),
    Color(0xFFFAFAFF),
    Color(0xFF000000),
    Color(0xFF010000),
    Color(0xFFFFFFFF),
    Color(0xFFFEFFFF),
    Color(0x80FFFFFF),
    Color(0x52000000),
    Color(0xDE000000),
    Color(0x50FFFFFF),
    Color(0xFF007AFF),
    Color(0xFF20B33B),
    Color(0xFF4D4D4D),
    Color(0xFF7A7A7A),
    Color(0xFFE2F0FF),
    Color(0xFFC7DAFB),
    Color(0xFFFFE5E7),
    Color(0xFFFFBAB4),
    Color(0xFFE0FFED),
    Color(0xFFAAFC93),
    Color(0xFF8B05FF),
    Color(0xFFF9FB02),
    Color(0xFFFBDA29),
    Color(0xFF98D8FF),
    Color(0xFF3FB1F8),
    Color(0xFF02FFD1),
    Color(0xFF4A77C6),
    Color(0xFFBD3AB7),
    true
)

/**
 * Arguments are positional, so each entry must stay in the same order as the CustomColors
 * constructor parameters, and the light and dark palettes line up entry by entry.
 */
private val DarkColorPalette = CustomColors(
    Color(0xFF0879CB),
    Color(0xFF145A8C),
    Color(0xFF0A466B),
    Color(0xFF00AA46),
    Color(0xFF008735),
    Color(0xFF00C853),
    Color(0xFF1B1C1E),
    Color(0xFF000000),
    Color(0xFFF14540),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFF363636),
    Color(0xFFFF9A0A),
    Color(0xFFFF7903),
    Color(0x32FFB143),
    Color(0xFFFC4654),
    Color(0xFFEC1726),
    Color(0xFFFBD8DB),
    Color(0xFF272729),
    Color(0xFFE6E6E6),
    Color(0xFFA7A7A7),
    Color(0xFF757575),
    Color(0xFF242424),
    Color(0xFF1F1F1F),
    Color(0xFF000000),
    Color(0xFFFEFFFF),
    Color(0xFFFFFFFF),
    Color(0xFF2B2B2B),
    Color(0x52000000),
    Color(0x52000000),
    Color(0xDE000000),
    Color(0x50000000),
    Color(0xFF4693FF),
    Color(0xFF00BA2F),
    Color(0xFFE4E4E4),
    Color(0xFFA5A5A5),
    Color(0xFF252B31),
    Color(0xFF0D2C4B),
    Color(0xFF600E15),
    Color(0xFF8D1100),
    Color(0xFF063B1C),
    Color(0xFF1C7C00),
    Color(0xFF9B53FF),
    Color(0xFFA8952D),
    Color(0xFF504405),
    Color(0xFF003D63),
    Color(0xFF0992D6),
    Color(0xFF02FFD1),
    Color(0xFF4A77C6),
    Color(0xFFBD3AB7),
    false
)

/**
 * Falls back to the light palette when no provider is above the reader, which also sets the
 * default colors of an outermost MainTheme call; being static, a change in the provided value
 * recomposes the whole provided subtree.
 */
val LocalColors = staticCompositionLocalOf<CustomColors> {
    LightColorPalette
}
