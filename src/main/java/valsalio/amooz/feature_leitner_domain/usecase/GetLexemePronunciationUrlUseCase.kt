/*
 * Builds a pronunciation URL for a lexeme and falls back to the stored Leitner setting when no
 * accent is given. Only the lexeme's id is sent to the repository, and the result may be null.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.leitner.PronunciationAccentEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetLexemePronunciationUrlUseCase @Inject constructor(
    private val repository: LexemeRepository,
    private val getLeitnerSettingUseCase: GetLeitnerSettingUseCase
) {
    suspend operator fun invoke(
        lexeme: LexemeEntity,
        accent: PronunciationAccentEntity? = null,
        trackTag: String
    ): String? {
        // The accent is chosen in this order: the explicit argument, then the setting's accent,
        // then US. If reading the setting fails, it yields null, so the result is still US.
        val selectedAccent = accent ?: getLeitnerSettingUseCase(
            getTrackTag(trackTag)
        )?.pronunciationAccent ?: PronunciationAccentEntity.US
        val voiceAccent = when (selectedAccent) {
            PronunciationAccentEntity.US -> "main-us"
            PronunciationAccentEntity.UK -> "main-uk"
        }
        return repository.getLexemePronunciationUrlOrNull(
            id = lexeme.id,
            narrator = voiceAccent,
            trackTag = getTrackTag(trackTag)
        )
    }
}
