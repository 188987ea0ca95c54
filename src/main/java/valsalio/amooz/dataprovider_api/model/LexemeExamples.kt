/*
 * Wraps a nullable BaseModel list, so null and empty stay distinct.
 */
package valsalio.amooz.dataprovider_api.model

data class LexemeExamples(
    val examples: List<BaseModel>?
)
