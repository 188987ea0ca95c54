/*
 * Pairs an integer title with an integer data value that defaults to zero.
 */
package valsalio.amooz.feature_student.model

data class ChartDataModel(
    var title : Int,
    var data : Int = 0
)
