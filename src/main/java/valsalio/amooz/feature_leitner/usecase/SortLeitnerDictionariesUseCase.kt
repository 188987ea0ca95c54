/*
 * Reorders dictionary entities by an id order kept as comma-separated text in app state. When no
 * usable order is stored, the current input order is saved and returned as is.
 * setSortedDictionaryIds can also be called directly to persist a new order.
 */
package valsalio.amooz.feature_leitner.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_leitner_domain.model.DictionaryEntity

class SortLeitnerDictionariesUseCase @Inject constructor(
    private val getAppStateUseCase: GetAppStateUseCase,
    private val setAppStateUseCase: SetAppStateUseCase
) {
    suspend operator fun invoke(
        list: List<DictionaryEntity>,
        trackTag: String
    ): List<DictionaryEntity> {
        // Null covers both a missing value and one that failed to parse, so either case reseeds
        // the stored order.
        val sortedSubset = getSortedDictionaryIds()
        if (sortedSubset == null) {
            val ids = list.map { it.id }
            setSortedDictionaryIds(ids, trackTag)
            return list
        }
        val selectedList = mutableListOf<DictionaryEntity?>()
        val notSelectedList = mutableListOf<DictionaryEntity>()
        list.forEach {
            if (sortedSubset.contains(it.id)) {
                selectedList.add(it)
            } else {
                notSelectedList.add(it)
            }
        }
        // Stored ids come first in stored order, and stored ids with no matching entity drop out.
        // The rest keep input order, so stored 3,1,9 with ids [1,2,3] gives [3,1,2].
        return sortedSubset.map { id ->
            list.associateBy { it.id }[id]
        }.plus(notSelectedList).filterNotNull()
    }
    suspend fun setSortedDictionaryIds(ids: List<Int>, trackTag: String) {
        setAppStateUseCase("LEXEME_DICTIONARIES_LIST", ids.joinToString(","), trackTag = getTrackTag(trackTag))
    }
    private suspend fun getSortedDictionaryIds(): List<Int>? {
        val value = getAppStateUseCase("LEXEME_DICTIONARIES_LIST", getTrackTag()) ?: return null
        return try {
            value.split(",").map { it.toInt() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
