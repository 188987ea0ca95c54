/*
 * Makes one conditional remote lexeme fetch: if ids are missing or both sources combine, it
 * requests them, sets the shared flag on a non-empty reply and saves the reply to the database.
 */
package valsalio.amooz.dataprovider.repository

import kotlin.jvm.internal.Ref

private class LexemeRepositoryImplGetLexemeWithStateList2(
    private val haveMissingIds: Boolean,
    private val isCombineTypeBoth: Boolean,
    private val impl: LexemeRepositoryImpl,
    private val missingIds: List<Int>?,
    private val haveApiResult: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        if (haveMissingIds || isCombineTypeBoth) {
            // A null id list becomes an empty request, so combine-both still calls the API.
            val list = impl.api.getLexeme(missingIds.orEmpty())
            if (list.isNotEmpty()) {
                haveApiResult.element = true
            }
            impl.db.setLexemeFromResponse(list)
        }
    }
}
