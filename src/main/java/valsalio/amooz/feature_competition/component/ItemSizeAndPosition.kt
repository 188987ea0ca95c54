package valsalio.amooz.feature_competition.component

// Supporting data classes
internal data class ItemSizeAndPosition(
    val key0: Any?,
    val key1: Any?,
    val height: Int,
    val y: Int
)
