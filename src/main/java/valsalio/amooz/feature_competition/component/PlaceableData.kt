package valsalio.amooz.feature_competition.component

import androidx.compose.ui.layout.Placeable

// Holds a measured placeable with its parent data
internal data class PlaceableData(
    val placeable: Placeable,
    val data: LayoutSizeParentData?
)
