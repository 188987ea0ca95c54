/*
 * Sends a recorded audio file to the repository's speechToText call and returns its Response of
 * SpeechTextEntity.
 */
package valsalio.amooz.feature_aichat_domain.usecase

import java.io.File
import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_aichat_domain.model.askFromAI.SpeechTextEntity
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository

/**
 * Unscoped and holds only the repository; it does not open, check or delete the file, so the
 * caller keeps ownership of it.
 */
class SpeechToTextUseCase @Inject constructor(
    private val repository: AiChatRepository
) {
    /**
     * The file is handed to the repository unchanged, with the tag from
     * getTrackTag.
     */
    suspend operator fun invoke(
        audioFile: File,
        trackTag: String?
    ): Response<SpeechTextEntity> = repository.speechToText(audioFile, getTrackTag(trackTag))
}
