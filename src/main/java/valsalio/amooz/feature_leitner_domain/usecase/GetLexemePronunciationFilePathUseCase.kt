/*
 * Resolves the local pronunciation file path for a lexeme by turning the accent enum into a
 * narrator name and asking the repository, which may return null.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.leitner.PronunciationAccentEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetLexemePronunciationFilePathUseCase @Inject constructor(
    private val repository: LexemeRepository
) {
    suspend operator fun invoke(
        lexemeId: Int,
        lexemeWord: String,
        accent: PronunciationAccentEntity,
        trackTag: String
    ): String? {
        // The when is exhaustive over the enum, so a new accent constant will not compile until it
        // is given a narrator name here.
        val voiceAccent = when (accent) {
            PronunciationAccentEntity.US -> "main-us"
            PronunciationAccentEntity.UK -> "main-uk"
        }
        return repository.getLexemePronunciationFilePath(
            id = lexemeId,
            word = lexemeWord,
            narrator = voiceAccent,
            trackTag = getTrackTag(trackTag)
        )
    }
}
