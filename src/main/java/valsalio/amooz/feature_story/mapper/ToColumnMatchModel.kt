/*
 * Maps story options into column-match items, giving an empty list for a null list and all-null
 * fields for a null option.
 */
package valsalio.amooz.feature_story.mapper

import valsalio.amooz.feature_shared.component.column_match.model.ColumnMatchModel
import valsalio.amooz.feature_story.model.StoryOptionModel

fun List<StoryOptionModel>?.toColumnMatchModel(): List<ColumnMatchModel> {
    return this?.map { it.toColumnMatchModel() }.orEmpty()
}

/**
 * The match side is never given audio, whatever the option holds.
 */
fun StoryOptionModel?.toColumnMatchModel(): ColumnMatchModel {
    return ColumnMatchModel(
        mainPhrase = this?.mainPhrase,
        matchPhrase = this?.matchPhrase,
        mainAudio = this?.mainAudio,
        matchAudio = null
    )
}
