/*
 * Maps daily quest entities into daily quest models, turning the snake_case point fields into
 * camelCase ones.
 */
package valsalio.amooz.feature_competition.mapper

import valsalio.amooz.feature_competition.model.DailyQuestModel
import valsalio.amooz.feature_competition_domain.model.DailyQuestEntity

/**
 * The list form maps each entry in order, so an empty list stays empty.
 */
fun List<DailyQuestEntity>.toDailyQuestFullModel() = this.map { it.toDailyQuestFullModel() }

fun DailyQuestEntity.toDailyQuestFullModel() =
    DailyQuestModel(
        id = id,
        collectedPoints = collected_points,
        title = title,
        parameter = parameter,
        requiredPoints = required_points,
        thumbnail = thumbnail,
    )
