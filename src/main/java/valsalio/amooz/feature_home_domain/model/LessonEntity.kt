/*
 * Holds one lesson's data with a non-null state; title is its only mutable field, and sessions
 * defaults to an empty list.
 */
package valsalio.amooz.feature_home_domain.model

data class LessonEntity(
    val id : Int,
    val courseId : Int?,
    var title: String?,
    val description: String,
    val imageUrl : String?,
    val thumbnailSquare : String?,
    val thumbnailWide : String?,
    val state : LessonEntityState ,
    val sessions : List<SessionEntity> = arrayListOf(),
    val tipId : Int?,
    val sessionIds : List<Int>,
    val opener_exam : SessionEntity?
)
