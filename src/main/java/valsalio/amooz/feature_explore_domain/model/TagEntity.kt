/*
 * Describes one explore tag with display text, thumbnail, rating and theming.
 */
package valsalio.amooz.feature_explore_domain.model

import valsalio.amooz.common_domain.model.RatingEntity

/**
 * type is the only required property; every other one may be null.
 */
data class TagEntity(
    val id: Int? = null,
    val rating: RatingEntity?=null,
    val description: String? =null,
    val title: String? =null,
    val subTitle: String? =null,
    val thumbnail: String? =null,
    val type: ExploreTagTypeEntity,
    val theming: ThemingEntity? = null,
)
