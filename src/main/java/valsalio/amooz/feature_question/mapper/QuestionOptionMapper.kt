/*
 * Maps question choices and pairs into the option and column-match models used by shared UI
 * components. A null input list gives an empty list.
 */
package valsalio.amooz.feature_question.mapper

import valsalio.amooz.feature_question.model.QuestionChoiceModel
import valsalio.amooz.feature_question.model.QuestionPairModel
import valsalio.amooz.feature_shared.component.column_match.model.ColumnMatchModel
import valsalio.amooz.feature_shared.component.sentence.model.SelectableOption

internal fun List<QuestionChoiceModel>?.toSelectableText(): List<SelectableOption> {
    // Each option's id is its position in the list, so ids are 0, 1, 2 and so on, in list order. A
    // null choice text becomes an empty string.
    return this?.mapIndexed { i, item ->
        SelectableOption(
            id = i,
            text = item.text.orEmpty(),
        )
    }.orEmpty()
}

internal fun List<QuestionPairModel>?.toColumnMatchModel(): List<ColumnMatchModel> {
    return this?.map {
        ColumnMatchModel(
            mainPhrase = it.mainPhrase ?: it.matchPhrase,
            matchPhrase = it.matchPhrase,
            mainAudio = it.mainAudio,
            matchAudio = it.matchAudio,
        )
    }.orEmpty()
}
