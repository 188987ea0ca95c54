/*
 * Maps daily-quest DTOs to entities one to one. It keeps the id and collected points and flattens
 * the nested quest_item's title, parameter, required points and thumbnail onto the entity.
 */
package valsalio.amooz.feature_competition_data.mapper

import valsalio.amooz.feature_competition_data.model.DailyQuestDto
import valsalio.amooz.feature_competition_domain.model.DailyQuestEntity

fun List<DailyQuestDto>.toDailyQuestEntity() =
    this.map { it.toDailyQuestEntity() }

fun DailyQuestDto.toDailyQuestEntity() =
    DailyQuestEntity(
        id = id,
        collected_points = collected_points,
        title = quest_item.title,
        parameter = quest_item.parameter,
        required_points = quest_item.required_points,
        thumbnail = quest_item.thumbnail,
    )
