/*
 * Holds one quest's id, required points, title, parameter and thumbnail, each nullable.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentQuest(
    val id: Int?,
    val required_points: Int?,
    val title: String?,
    val parameter: String?,
    val thumbnail: String?
)
