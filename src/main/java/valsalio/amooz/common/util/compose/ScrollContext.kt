package valsalio.amooz.common.util.compose

/** Where a scrolled list or column stands: at its start, at its end, both or neither. */
data class ScrollContext(
    val isFirstItemVisible: Boolean,
    val isLastItemVisible: Boolean,
)
