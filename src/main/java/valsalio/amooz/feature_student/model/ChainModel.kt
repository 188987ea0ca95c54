package valsalio.amooz.feature_student.model

import androidx.compose.ui.graphics.Color

/**
 * Built by getChainState (ChainCard.kt), one instance per chain state.
 */
data class ChainModel(
    val backgroundGradiant: Pair<Color, Color>,
    val icon: Int,
    val infoDescription: String,
    val infoColorBorder: Color,
)
