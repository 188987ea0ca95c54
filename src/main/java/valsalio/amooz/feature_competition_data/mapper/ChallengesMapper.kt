/*
 * Converts challenge DTOs into domain entities. A challenge maps down to its progress points, and
 * a challenge item maps down to its explanations, images, badge and theming. Items are mapped with
 * a date string from the caller, which is copied onto every item as its current date. Missing
 * children are handled per field: missing explanations become an empty list, while missing
 * progress charts, images, badges and theming stay null.
 */
package valsalio.amooz.feature_competition_data.mapper

import valsalio.amooz.feature_competition_data.model.ChallengeDto
import valsalio.amooz.feature_competition_data.model.ChallengeItemDto
import valsalio.amooz.feature_competition_data.model.ExplanationCartDto
import valsalio.amooz.feature_competition_data.model.ExplanationDto
import valsalio.amooz.feature_competition_data.model.ImagesDto
import valsalio.amooz.feature_competition_data.model.ProgressChartDto
import valsalio.amooz.feature_competition_data.model.ThemingDto
import valsalio.amooz.feature_competition_domain.model.ChallengeEntity
import valsalio.amooz.feature_competition_domain.model.ChallengeItemEntity
import valsalio.amooz.feature_competition_domain.model.ExplanationCartEntity
import valsalio.amooz.feature_competition_domain.model.ExplanationEntity
import valsalio.amooz.feature_competition_domain.model.ImagesEntity
import valsalio.amooz.feature_competition_domain.model.ProgressChartEntity
import valsalio.amooz.feature_competition_domain.model.ThemingEntity

/**
 * challengeItem is passed through unchanged and only the progress chart is converted. A null chart
 * stays null rather than becoming an empty list.
 */
fun ChallengeDto.toChallengesEntity(): ChallengeEntity {
    return ChallengeEntity(
        id = id,
        challengeItem = challengeItem,
        collectedPoints = collectedPoints,
        isSuccessful = isSuccessful,
        progressChart = progressChart?.map { it.toProgressChartEntity() }
    )
}

fun ProgressChartDto.toProgressChartEntity() = ProgressChartEntity(date, points)

/**
 * Every item in the list gets the same todayDate, so all items share one reference date.
 */
fun List<ChallengeItemDto>.toChallengeItemsEntity(
    todayDate:String
) = this.map { it.toChallengeItemEntity(todayDate) }

fun ChallengeItemDto.toChallengeItemEntity(
    todayDate:String
): ChallengeItemEntity {
    return ChallengeItemEntity(
        id = id,
        endDate = endDate,
        explanation = explanation?.map { it.toExplanationEntity() } ?: emptyList(),
        images = images?.toImagesEntity(),
        parameter = parameter,
        requiredPoints = requiredPoints,
        badge = badge?.toBadgeItemEntity(),
        startDate = startDate,
        subtitle = subtitle,
        tag = tag,
        theming = theming?.toThemingEntity(),
        title = title,
        currentDate = todayDate,
    )
}

fun ExplanationDto.toExplanationEntity() = ExplanationEntity(
    explanationCarts.map { it.toExplanationCartEntity() },
    groupTitle
)

fun ExplanationCartDto.toExplanationCartEntity() = ExplanationCartEntity(
    description, thumbnail
)

fun ImagesDto.toImagesEntity() = ImagesEntity(
    mascot, reactionThumbnail, wideBanner
)

/**
 * The arguments are positional, so their order must match the entity constructor's parameters. If
 * two same-typed colours were swapped, the code would still compile and assign them to the wrong
 * fields.
 */
fun ThemingDto.toThemingEntity() = ThemingEntity(
    backgroundGradiantPrimaryDark, backgroundGradiantPrimaryLight, backgroundGradiantSecondaryDark,
    backgroundGradiantSecondaryLight, textColorDark, textColorLight
)
