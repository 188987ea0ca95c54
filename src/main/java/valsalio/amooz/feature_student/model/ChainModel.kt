package valsalio.amooz.feature_student.model

import androidx.compose.ui.graphics.Color

/**
 * The private constructor stops code outside this class from creating instances directly.
 */
data class ChainModel private constructor(
    val backgroundGradiant: Pair<Color, Color>,
    val icon: Int,
    val infoDescription: String,
    val infoColorBorder: Color,
)
