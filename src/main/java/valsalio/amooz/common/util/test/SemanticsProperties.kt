/*
 * Declares Compose semantics keys and matching receiver properties, so tests can read a node's
 * background color, gradient colors, text color and drawable id. Four color keys share the name
 * "Color", so they differ only by key object, not by name.
 */
package valsalio.amooz.common.util.test

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val BackgroundColorSemanticsProperty = SemanticsPropertyKey<Color>("Color")
var SemanticsPropertyReceiver.backgroundColor by BackgroundColorSemanticsProperty

val BackgroundGradiantPrimary = SemanticsPropertyKey<Color>("Color")
var SemanticsPropertyReceiver.backgroundColorGradiantPrimary by BackgroundGradiantPrimary

val BackgroundGradiantSecondary = SemanticsPropertyKey<Color>("Color")
var SemanticsPropertyReceiver.backgroundColorGradiantSecondary by BackgroundGradiantSecondary

val TextColorSemanticsProperty = SemanticsPropertyKey<Color>("Color")
var SemanticsPropertyReceiver.textColor by TextColorSemanticsProperty

/**
 * Holds an Int resource id rather than a Color.
 */
val DrawableIdSemanticsProperty = SemanticsPropertyKey<Int>("DrawableResId")
var SemanticsPropertyReceiver.drawableId
            by DrawableIdSemanticsProperty
