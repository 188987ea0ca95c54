/*
 * Holds seven nullable BaseModel lists, so callers must null-check each one before use.
 */
package valsalio.amooz.dataprovider_api.model

data class CourseData(
    val courses: List<BaseModel>?,
    val lessons: List<BaseModel>?,
    val sessions: List<BaseModel>?,
    val questions: List<BaseModel>?,
    val stories: List<BaseModel>?,
    val tips: List<BaseModel>?,
    val mediacasts: List<BaseModel>?
)
