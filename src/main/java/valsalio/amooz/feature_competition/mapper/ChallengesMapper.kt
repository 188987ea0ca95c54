/*
 * Converts competition challenge entities from the domain layer into the models used by this
 * feature, with one extension function per entity type. toChallengeItemModel is the widest mapper
 * and hands each nested entity to the function for its own type: explanation, images, badge and
 * theming. Nullable nested objects and lists stay null instead of being replaced by defaults, and
 * collected points is the only field that gets a default. The functions keep no state and can be
 * called in any order.
 */
package valsalio.amooz.feature_competition.mapper

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_competition.model.ChallengeItemModel
import valsalio.amooz.feature_competition.model.ChallengeModel
import valsalio.amooz.feature_competition.model.ExplanationCartModel
import valsalio.amooz.feature_competition.model.ExplanationModel
import valsalio.amooz.feature_competition.model.ImagesModel
import valsalio.amooz.feature_competition.model.ProgressChartModel
import valsalio.amooz.feature_competition.model.ThemingModel
import valsalio.amooz.feature_competition_domain.model.ChallengeEntity
import valsalio.amooz.feature_competition_domain.model.ChallengeItemEntity
import valsalio.amooz.feature_competition_domain.model.ExplanationCartEntity
import valsalio.amooz.feature_competition_domain.model.ExplanationEntity
import valsalio.amooz.feature_competition_domain.model.ImagesEntity
import valsalio.amooz.feature_competition_domain.model.ProgressChartEntity
import valsalio.amooz.feature_competition_domain.model.ThemingEntity

/**
 * A null collectedPoints becomes 0, and a null progressChart stays null. Otherwise each chart
 * entry goes through toProgressChartModel. challengeItem is handed over as it is, without
 * conversion.
 */
fun ChallengeEntity.toChallengesModel(): ChallengeModel =
    ChallengeModel(
        id = id,
        challengeItem = challengeItem,
        collectedPoints = collectedPoints ?: 0,
        isSuccessful = isSuccessful,
        progressChart = progressChart?.mapToImmutable { it.toProgressChartModel() },
    )

fun ProgressChartEntity.toProgressChartModel(): ProgressChartModel = ProgressChartModel(
    date = date,
    points = points,
)

/**
 * Converts each item in order, so an empty list gives an empty list.
 */
fun List<ChallengeItemEntity>.toChallengeItemsModel(): List<ChallengeItemModel> =
    this.map { it.toChallengeItemModel() }

/**
 * badge is converted by toBadgeItemModel from ToBadgeItemModel.kt, and the dates, counts and text
 * fields are copied unchanged.
 */
fun ChallengeItemEntity.toChallengeItemModel(): ChallengeItemModel =
    ChallengeItemModel(
        id = id,
        explanation = explanation?.mapToImmutable { it.toExplanationModel() },
        images = images?.toImagesModel(),
        parameter = parameter,
        requiredPoints = requiredPoints,
        badge = badge?.toBadgeItemModel(),
        startDate = startDate,
        endDate = endDate,
        dayLeft = dayLeft,
        duration = duration,
        subtitle = subtitle,
        tag = tag,
        theming = theming?.toThemingModel(),
        title = title,
    )

/**
 * explanationCarts is mapped without a null check, unlike the outer explanation list.
 */
fun ExplanationEntity.toExplanationModel(): ExplanationModel = ExplanationModel(
    explanationCarts = this.explanationCarts.mapToImmutable { it.toExplanationCartModel() },
    groupTitle = groupTitle,
)

fun ExplanationCartEntity.toExplanationCartModel(): ExplanationCartModel = ExplanationCartModel(
    description = description,
    thumbnail = thumbnail,
)

fun ImagesEntity.toImagesModel(): ImagesModel = ImagesModel(
    mascot = mascot,
    reactionThumbnail = reactionThumbnail,
    wideBanner = wideBanner,
)

fun ThemingEntity.toThemingModel(): ThemingModel = ThemingModel(
    backgroundGradiantPrimaryDark = backgroundGradiantPrimaryDark,
    backgroundGradiantPrimaryLight = backgroundGradiantPrimaryLight,
    backgroundGradiantSecondaryDark = backgroundGradiantSecondaryDark,
    backgroundGradiantSecondaryLight = backgroundGradiantSecondaryLight,
    textColorDark = textColorDark,
    textColorLight = textColorLight,
)
