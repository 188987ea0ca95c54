/*
 * Maps a lowercase weight name to a Compose FontWeight.
 */
package valsalio.amooz.common.util.function

import androidx.compose.ui.text.font.FontWeight

fun getFontWeightType(type: String): FontWeight {
    return when (type) {
        "normal" -> FontWeight.Normal
        "medium" -> FontWeight.Medium
        "light" -> FontWeight.Light
        "bold" -> FontWeight.Bold
        else -> {
            FontWeight.Normal
        }
    }
}
