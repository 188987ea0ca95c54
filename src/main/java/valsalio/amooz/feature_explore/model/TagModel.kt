/*
 * Holds one explore tag, where every field is optional with a null default except type, which must
 * always be passed.
 */
package valsalio.amooz.feature_explore.model

import valsalio.amooz.feature_home.model.RatingModel

data class TagModel(
	val id: Int? = null,
	val rating: RatingModel? = null,
	val description: String? = null,
	val title: String? = null,
	val subTitle: String? = null,
	val thumbnail: String? = null,
	val type: ExploreTagTypeModel ,
	val theming: ThemingModel? = null
)
