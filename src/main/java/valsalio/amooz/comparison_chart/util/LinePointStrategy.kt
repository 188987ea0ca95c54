package valsalio.amooz.comparison_chart.util

/** Which points of a line get a mark. */
sealed class LinePointStrategy {
    /** No point is marked. */
    data object NoPointStrategy : LinePointStrategy()

    /** Only the last point is marked. */
    data object LastPointStrategy : LinePointStrategy()

    /** Every point is marked. */
    data object PointStrategy : LinePointStrategy()

    /**
     * One place on the line is marked: the one at fractional index [xValue], or where the line
     * reaches value [yValue] (the other coordinate is worked out from the line).
     */
    data class SelectedPointStrategy(val xValue: Float? = null, val yValue: Float? = null) : LinePointStrategy()
}
