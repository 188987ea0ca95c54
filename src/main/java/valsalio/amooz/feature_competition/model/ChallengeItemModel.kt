/*
 * Describes one challenge for display, with its explanation entries, images, badge, theming and
 * timing. Only explanation has no default and must be passed, though it may be null. dayLeft
 * defaults to 0 rather than null.
 */
package valsalio.amooz.feature_competition.model

import kotlinx.collections.immutable.ImmutableList

data class ChallengeItemModel(
    val id: Int? = null,
    val explanation: ImmutableList<ExplanationModel>?,
    val images: ImagesModel? = null,
    val parameter: String? = null,
    val requiredPoints: Int? = null,
    val badge: BadgeItemModel? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val dayLeft: Int = 0,
    val duration: Int? = null,
    val subtitle: String? = null,
    val tag: String? = null,
    val theming: ThemingModel? = null,
    val title: String? = null,
)
