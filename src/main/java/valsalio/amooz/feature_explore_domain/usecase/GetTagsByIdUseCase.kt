/*
 * Fetches one page of courses for a tag from the explore repository. Every filter is passed
 * straight through, and only the track tag is converted with getTrackTag before the call.
 */
package valsalio.amooz.feature_explore_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore_domain.model.TagsCoursesEntity
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository

@Singleton
class GetTagsByIdUseCase @Inject constructor(
    private val repo: ExploreRepository
) {
    /**
     * The optional filters default to null, so callers can leave them out. trackTag has no default
     * and must always be given, even as null. The repository's Response is returned as is, with no
     * mapping.
     */
    suspend operator fun invoke(
        tagId: Int?,
        page: Int,
        pageSize: Int,
        hardness: String? = null,
        popularity: String? = null,
        levelIndicator: String? = null,
        query: String? = null,
        trackTag: String?
    ): Response<TagsCoursesEntity> {
        return repo.getTagsById(
            tagId,
            page,
            pageSize,
            hardness,
            popularity,
            levelIndicator,
            query,
            getTrackTag(trackTag)
        )
    }
}
