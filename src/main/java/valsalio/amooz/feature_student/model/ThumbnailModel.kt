/*
 * Holds three thumbnail strings; only the announcement one may be null.
 */
package valsalio.amooz.feature_student.model

data class ThumbnailModel(
    val announcement: String?,
    val completed: String,
    val ongoing: String
)
