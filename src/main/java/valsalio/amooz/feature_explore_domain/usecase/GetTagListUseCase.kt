/*
 * Forwards a tag lookup by id list to ExploreRepository with the track tag passed through
 * getTrackTag.
 */
package valsalio.amooz.feature_explore_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore_domain.model.TagEntity
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository

class GetTagListUseCase @Inject constructor(
    private val exploreRepository: ExploreRepository,
) {
    /**
     * Callers that pass only ids and trackTag, as the recent-search use case does, get onlyDb =
     * true.
     */
    suspend operator fun invoke(
        ids: List<Int>? = null,
        trackTag: String?,
        onlyDb: Boolean = true
    ): Response<List<TagEntity>> = exploreRepository.getTagsList(ids, onlyDb, trackTag = getTrackTag(trackTag))
}
