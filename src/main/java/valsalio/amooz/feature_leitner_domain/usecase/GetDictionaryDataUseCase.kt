/*
 * Looks up a word in the dictionary at the given path through the repository, after passing the
 * tag through getTrackTag. A null result is passed back to the caller unchanged.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetDictionaryDataUseCase @Inject constructor(
    private val repository: LexemeRepository
) {
    suspend operator fun invoke(dictionaryPath: String, word: String, trackTag: String): String? {
        return repository.getDictionaryData(dictionaryPath, word, getTrackTag(trackTag))
    }
}
