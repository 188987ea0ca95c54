/*
 * Reads the examples list straight from a LexemeExamples and returns it unchanged, which may be
 * null.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.LexemeExamples

suspend fun examplesOf(examples: LexemeExamples): List<BaseModel>? {
    return examples.examples
}
