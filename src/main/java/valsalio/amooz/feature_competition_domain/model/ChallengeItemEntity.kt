/*
 * Holds one challenge as an immutable value, with its explanation as a list of ExplanationEntity
 * groups, each holding its own cards.
 */
package valsalio.amooz.feature_competition_domain.model

/**
 * Every field defaults to null except dayLeft, which defaults to 0, and all dates are kept as
 * unparsed strings.
 */
data class ChallengeItemEntity(
    val id: Int? = null,
    val endDate: String? = null,
    val explanation: List<ExplanationEntity>? = null,
    val images: ImagesEntity? = null,
    val parameter: String? = null,
    val requiredPoints: Int? = null,
    val badge: BadgeItemEntity? = null,
    val startDate: String? = null,
    val subtitle: String? = null,
    val dayLeft: Int = 0,
    val duration: Int? = null,
    val currentDate: String? = null,
    val tag: String? = null,
    val theming: ThemingEntity? = null,
    val title: String? = null,
)
