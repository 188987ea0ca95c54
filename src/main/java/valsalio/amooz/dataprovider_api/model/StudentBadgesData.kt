/*
 * Badges held as a nullable list of BaseModel.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentBadgesData(
    val badges: List<BaseModel>?,
)
