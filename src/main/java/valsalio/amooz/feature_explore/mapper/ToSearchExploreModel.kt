/*
 * Converts the explore search response from domain entities into UI models, reusing home-feature
 * mappers for courses, lessons and sessions and the tag mapper in this package. Each result gets
 * its mapped breadcrumbs plus one description string joined from their values. Null lists on the
 * entity stay null on the model.
 */
package valsalio.amooz.feature_explore.mapper

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.extension.mapToImmutableNotNull
import valsalio.amooz.common.model.SearchExploreTypeModel
import valsalio.amooz.common_domain.model.SearchExploreTypeEntity
import valsalio.amooz.feature_explore.model.SearchExploreBreadcrumbModel
import valsalio.amooz.feature_explore.model.SearchExploreModel
import valsalio.amooz.feature_explore.model.SearchExploreResultModel
import valsalio.amooz.feature_explore_domain.model.SearchExploreBreadcrumbEntity
import valsalio.amooz.feature_explore_domain.model.SearchExploreEntity
import valsalio.amooz.feature_explore_domain.model.SearchExploreResultEntity
import valsalio.amooz.feature_home.mapper.toCourseModel
import valsalio.amooz.feature_home.mapper.toLessonModel
import valsalio.amooz.feature_home.mapper.toSessionModel

fun SearchExploreEntity.toSearchExploreModel(): SearchExploreModel = SearchExploreModel(
    pagination = pagination,
    searchResult = searchResult?.mapToImmutableNotNull { it.toSearchExploreResultModel() },
    tags = tags?.mapToImmutable { it.toTagModel() },
    courses = courses?.mapToImmutable { it.toCourseModel() },
    lessons = lessons?.mapToImmutable { it.toLessonModel(null) },
    sessions = sessions?.mapToImmutable { it.toSessionModel() }
)

/**
 * Returns null when id is null, which is why the caller maps results with the NotNull variant.
 */
fun SearchExploreResultEntity.toSearchExploreResultModel(): SearchExploreResultModel? {
    return id?.let { id ->
        SearchExploreResultModel(
            id = id,
            type = type.toSearchExploreTypeModel(),
            score = score,
            breadcrumb = breadcrumb?.map { it.toSearchExploreBreadcrumbModel() },
            description = breadcrumb.getDescription(),
            selectionTime = selectionTime
        )
    }
}

fun SearchExploreBreadcrumbEntity.toSearchExploreBreadcrumbModel(): SearchExploreBreadcrumbModel {
    return SearchExploreBreadcrumbModel(
        id = id,
        type = type?.toSearchExploreTypeModel(),
        value = value
    )
}

/**
 * The exhaustive when makes a new entity constant a compile error until a matching model constant
 * is added here.
 */
fun SearchExploreTypeEntity.toSearchExploreTypeModel(): SearchExploreTypeModel {
    return when (this) {
        SearchExploreTypeEntity.COURSE -> SearchExploreTypeModel.COURSE
        SearchExploreTypeEntity.SESSION -> SearchExploreTypeModel.SESSION
        SearchExploreTypeEntity.TAG 	-> SearchExploreTypeModel.TAG
        SearchExploreTypeEntity.LESSON -> SearchExploreTypeModel.LESSON
        SearchExploreTypeEntity.NONE -> SearchExploreTypeModel.NONE
    }
}

/**
 * Joins non-blank breadcrumb values with " > ", so "Math", " ", "Algebra" gives "Math > Algebra".
 * A null or empty list gives null, while a list whose values are all blank gives an empty string.
 */
private fun List<SearchExploreBreadcrumbEntity>?.getDescription():String?{
    return this?.let {
        if (it.isNotEmpty()){
            // Filtering first keeps the !! from seeing null.
            it.filter { model-> !model.value.isNullOrBlank() }.joinToString(" > ") { model-> model.value!! }
        }else{
            null
        }
    }
}
