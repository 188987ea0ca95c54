/*
 * Returns the mediacasts list carried by the given CourseData, or null when it holds none.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.CourseData

suspend fun selectMediacasts(data: CourseData): List<BaseModel>? = data.mediacasts
