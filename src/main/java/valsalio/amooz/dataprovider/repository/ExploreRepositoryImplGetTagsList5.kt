/*
 * Suspend function object that takes an ExploreData and returns its tags list directly, null when
 * that property is null.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.ExploreData

internal class ExploreRepositoryImplGetTagsList5 : suspend (ExploreData) -> List<BaseModel>? {
    override suspend fun invoke(data: ExploreData): List<BaseModel>? = data.tags
}
