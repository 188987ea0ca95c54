/*
 * Fetches the list of dictionaries for a track. It passes the tag through getTrackTag, suspends
 * until the repository answers, and returns the repository's Response unchanged, including any
 * error it carries.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner_domain.model.DictionaryEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetDictionariesUseCase @Inject constructor(
    private val repository: LexemeRepository
) {

    suspend operator fun invoke(trackTag: String): Response<List<DictionaryEntity>> {
        return repository.getDictionaries(getTrackTag(trackTag))
    }
}
