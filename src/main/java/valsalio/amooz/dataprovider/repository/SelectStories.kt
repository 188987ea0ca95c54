/*
 * Returns the stories list carried by the given CourseData, or null when it holds none.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.CourseData

suspend fun selectStories(data: CourseData): List<BaseModel>? = data.stories
