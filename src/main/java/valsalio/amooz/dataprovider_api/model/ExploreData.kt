/*
 * Holds six nullable BaseModel lists; data-class equality compares all six fields together.
 */
package valsalio.amooz.dataprovider_api.model

data class ExploreData(
    val explore: List<BaseModel>?,
    val courses: List<BaseModel>?,
    val ratings: List<BaseModel>?,
    val tags: List<BaseModel>?,
    val sessions: List<BaseModel>?,
    val lessons: List<BaseModel>?
)
