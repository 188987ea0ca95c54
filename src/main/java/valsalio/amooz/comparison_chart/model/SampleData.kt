/*
 * Fixed in-memory chart inputs: two seven-point series sharing one label set, and a single
 * thirty-point series.
 */
package valsalio.amooz.comparison_chart.model

object SampleData {
    /**
     * Both inner lists have equal length and the same labels in the same order, so entry i of each
     * lines up with entry i of the other.
     */
    val chartData = listOf(
        listOf(
            ChartData(8f, "س"),
            ChartData(1f, "چ"),
            ChartData(2f, "پ"),
            ChartData(2f, "ج"),
            ChartData(0f, "ش"),
            ChartData(0f, "ی"),
            ChartData(7f, "د")
        ),
        listOf(
            ChartData(9f, "س"),
            ChartData(10f, "چ"),
            ChartData(2f, "پ"),
            ChartData(12f, "ج"),
            ChartData(6f, "ش"),
            ChartData(5f, "ی"),
            ChartData(18f, "د")
        )
    )
    /**
     * Labels run from 1 to 30 and values never decrease through point 20; points 21 to 30 all hold
     * -1, unlike every other value in this object, which is non-negative.
     */
    val trendChartData = listOf(
        ChartData(27f, "1"),
        ChartData(54f, "2"),
        ChartData(70f, "3"),
        ChartData(88f, "4"),
        ChartData(115f, "5"),
        ChartData(142f, "6"),
        ChartData(181f, "7"),
        ChartData(200f, "8"),
        ChartData(200f, "9"),
        ChartData(270f, "10"),
        ChartData(290f, "11"),
        ChartData(320f, "12"),
        ChartData(331f, "13"),
        ChartData(338f, "14"),
        ChartData(380f, "15"),
        ChartData(432f, "16"),
        ChartData(449f, "17"),
        ChartData(486f, "18"),
        ChartData(511f, "19"),
        ChartData(550f, "20"),
        ChartData(-1f, "21"),
        ChartData(-1f, "22"),
        ChartData(-1f, "23"),
        ChartData(-1f, "24"),
        ChartData(-1f, "25"),
        ChartData(-1f, "26"),
        ChartData(-1f, "27"),
        ChartData(-1f, "28"),
        ChartData(-1f, "29"),
        ChartData(-1f, "30")
    )
}
