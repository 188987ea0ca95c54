/*
 * Converts a search response DTO into a domain search entity by joining two parts. From searchData
 * it takes ranked results with breadcrumbs, and from searchContent it takes lists of tags,
 * courses, sessions and lessons. Courses, sessions and lessons reuse mappers from the home
 * feature's data layer. Result and breadcrumb type strings go through
 * SearchExploreTypeEntity.from.
 */
package valsalio.amooz.feature_explore_data.mapper

import valsalio.amooz.common_domain.model.SearchExploreTypeEntity
import valsalio.amooz.feature_explore_data.model.SearchExploreBreadcrumbDto
import valsalio.amooz.feature_explore_data.model.SearchExploreDto
import valsalio.amooz.feature_explore_data.model.SearchExploreResultDto
import valsalio.amooz.feature_explore_domain.model.SearchExploreBreadcrumbEntity
import valsalio.amooz.feature_explore_domain.model.SearchExploreEntity
import valsalio.amooz.feature_explore_domain.model.SearchExploreResultEntity
import valsalio.amooz.feature_home_data.mapper.toCourseEntity
import valsalio.amooz.feature_home_data.mapper.toLessonEntity
import valsalio.amooz.feature_home_data.mapper.toSessionEntity
import valsalio.amooz.feature_home_domain.model.CourseEntityState

/**
 * mapNotNull drops content items whose data is null, so these lists can be shorter than the
 * response's. A missing searchData or searchContent leaves the matching fields null.
 */
internal fun SearchExploreDto.toSearchExploreEntity(): SearchExploreEntity {
    return SearchExploreEntity(
        pagination = searchData?.pagination,
        searchResult = searchData?.searchResult?.map {
            it.toSearchExploreResultEntity()
        },
        tags = searchContent?.tags?.mapNotNull {
            it.data?.toTagEntity()
        },
        courses = searchContent?.courses?.mapNotNull {
            // Every course from search gets the same fixed values for toCourseEntity's extra
            // parameters: two zeros, four falses, the ACTIVE state and four nulls.
            it.data?.toCourseEntity(
                0,
                0,
                false,
                false,
                false,
                CourseEntityState.ACTIVE,
                false,
                null,
                null,
                null,
                null
            )
        },
        sessions = searchContent?.sessions?.mapNotNull {
            it.data?.toSessionEntity()
        },
        lessons = searchContent?.lessons?.mapNotNull {
            it.data?.toLessonEntity()
        },
    )
}

/**
 * The score is copied as is and nothing is sorted here, so results keep the response's order.
 */
internal fun SearchExploreResultDto.toSearchExploreResultEntity(): SearchExploreResultEntity {
    return SearchExploreResultEntity(
        id = id,
        type = SearchExploreTypeEntity.from(type),
        score = score,
        breadcrumb = breadcrumb?.map {
            it.toSearchExploreBreadcrumbEntity()
        }
    )
}

/**
 * Breadcrumbs parse their type the same way results do, so both use one set of type values.
 */
internal fun SearchExploreBreadcrumbDto.toSearchExploreBreadcrumbEntity(): SearchExploreBreadcrumbEntity {
    return SearchExploreBreadcrumbEntity(
        id = id,
        type = SearchExploreTypeEntity.from(type),
        value = value
    )
}
