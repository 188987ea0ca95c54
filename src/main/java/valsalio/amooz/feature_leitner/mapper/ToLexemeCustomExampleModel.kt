/*
 * Maps leitner-domain custom example entities to common models, one field per constructor
 * argument, either singly or across a list.
 */
package valsalio.amooz.feature_leitner.mapper

import valsalio.amooz.common.model.LexemeCustomExampleModel
import valsalio.amooz.feature_leitner_domain.model.LexemeCustomExampleEntity

fun List<LexemeCustomExampleEntity>.toLexemeCustomExampleModel() = this.map {
    it.toLexemeCustomExampleModel()
}

fun LexemeCustomExampleEntity.toLexemeCustomExampleModel(): LexemeCustomExampleModel {
    // Arguments are positional, so their order must match the LexemeCustomExampleModel
    // constructor.
    return LexemeCustomExampleModel(
        lexemeId,
        mediacastId,
        start_time_millis,
        end_time_millis,
        sentenceText
    )
}
