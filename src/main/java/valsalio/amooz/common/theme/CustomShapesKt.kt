/*
 * Gives this file's top-level declarations a fixed JVM class name and defines the composition
 * local that passes a CustomShapes instance down the composition tree.
 */
@file:JvmName("CustomShapesKt")

package valsalio.amooz.common.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

// You need a CompositionLocal to provide your shapes
val LocalCustomShapes: ProvidableCompositionLocal<CustomShapes> = staticCompositionLocalOf {
    // This default applies when no provider is present; each radius in dp matches the number in
    // the property name, so round12 is 12.dp.
    CustomShapes(
        round2 = RoundedCornerShape(2.dp),
        round3 = RoundedCornerShape(3.dp),
        round4 = RoundedCornerShape(4.dp),
        round5 = RoundedCornerShape(5.dp),
        round6 = RoundedCornerShape(6.dp),
        round7 = RoundedCornerShape(7.dp),
        round8 = RoundedCornerShape(8.dp),
        round9 = RoundedCornerShape(9.dp),
        round10 = RoundedCornerShape(10.dp),
        round12 = RoundedCornerShape(12.dp)
    )
}
