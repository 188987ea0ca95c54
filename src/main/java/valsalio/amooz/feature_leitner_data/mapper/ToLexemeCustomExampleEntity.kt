package valsalio.amooz.feature_leitner_data.mapper

import valsalio.amooz.dataprovider_api.model.tb.SyncLexemeCustomExampleTable
import valsalio.amooz.feature_leitner_domain.model.LexemeCustomExampleEntity

/**
 * Builds a LexemeCustomExampleEntity; start and end are copied, widened to Long.
 */
fun SyncLexemeCustomExampleTable.toLexemeDefinitionsEntity() = LexemeCustomExampleEntity(
    lexemeId = lexeme_id,
    mediacastId = mediacast_id,
    start_time_millis = start.toLong(),
    end_time_millis = end.toLong(),
    sentenceText = sentence
)
