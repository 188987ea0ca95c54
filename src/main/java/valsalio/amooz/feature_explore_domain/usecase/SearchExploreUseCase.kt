/*
 * Runs a paged explore search for a query through the repository. The track tag is converted with
 * getTrackTag, and the repository's Response is returned unchanged.
 */
package valsalio.amooz.feature_explore_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore_domain.model.SearchExploreEntity
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository

@Singleton
class SearchExploreUseCase @Inject constructor(
    private val repo: ExploreRepository
) {
    /**
     * The query may be null and is forwarded without checks. page and pageSize pass through
     * exactly as given.
     */
    suspend operator fun invoke(query:String?,page:Int,pageSize:Int,trackTag: String?): Response<SearchExploreEntity> {
        return repo.searchExplore(query,page,pageSize,getTrackTag(trackTag))
    }
}
