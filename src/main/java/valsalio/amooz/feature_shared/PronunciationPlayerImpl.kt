/*
 * Plays the pronunciation of a word, using a recorded audio file when the lookup use case returns
 * a path and Android text-to-speech otherwise. Each play call stops current output, then runs the
 * lookup on a coroutine in an IO scope, and keeps that job so stop can cancel it. The
 * text-to-speech language follows the accent from the Leitner setting: it is set once the engine
 * reports ready and adjusted on each playTts call. dispose shuts down the engine, the media
 * controller and the scope, so the instance cannot play again afterwards.
 */
package valsalio.amooz.feature_shared

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.leitner.PronunciationAccentEntity
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerSettingUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemePronunciationFilePathUseCase
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.PronunciationPlayer
import valsalio.amooz.log.log

/**
 * Implementation of pronunciation player using TTS and pre-recorded audio
 */
class PronunciationPlayerImpl(
    context: Context,
    private val mediaController: MediaController,
    private val getLeitnerSettingUseCase: GetLeitnerSettingUseCase,
    private val getLexemePronunciationFilePathUseCase: GetLexemePronunciationFilePathUseCase
) : PronunciationPlayer {

    /**
     * Holds the latest job launched by play; stop and dispose cancel it.
     */
    private var playerJob: Job? = null
    private var playerScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Stays null if the constructor threw, and dispose sets it to null, so every use goes through
     * a safe call and does nothing in those cases.
     */
    private var textToSpeech: TextToSpeech? = null

    init {
        try {
            // The listener is called asynchronously once the engine is ready. Only on SUCCESS is
            // the default accent looked up and applied; the lookup is a suspend call, hence the
            // launch.
            textToSpeech = TextToSpeech(context) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    playerScope.launch {
                        textToSpeech?.let { speech ->
                            speech.setLanguage(getSpeechPronunciation(getDefaultPronunciationAccent()))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            log("init exception: $e")
        }
    }

    override fun play(id: Int, word: String?, accent: PronunciationAccentEntity?) {
        if (word == null) return
        
        try {
            // Stop any current playback
            stop()
            
            playerJob = playerScope.launch {
                // An explicit accent wins. Null means the accent from settings, or US if none is
                // stored.
                val targetAccent = accent ?: getDefaultPronunciationAccent()
                
                // Try to get audio file first
                val audioFilePath = getLexemePronunciationFilePathUseCase(
                    id,
                    word,
                    targetAccent,
                    this@PronunciationPlayerImpl.getTrackTag()
                )
                
                if (audioFilePath != null) {
                    // Play pre-recorded audio
                    mediaController.playAudio(
                        PlayItem(audioFilePath, localUri = true)
                    )
                } else {
                    // Fall back to TTS
                    playTts(word, targetAccent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            log("play exception for word '$word': $e")
        }
    }

    override fun playTts(word: String, accent: PronunciationAccentEntity) {
        try {
            // Stop any current playback
            stop()
            
            val speechLocale = getSpeechPronunciation(accent)
            // Avoids resetting the language when it already matches, for example a UK word spoken
            // after another UK word.
            if (textToSpeech?.language != speechLocale) {
                textToSpeech?.setLanguage(speechLocale)
            }
            
            // QUEUE_FLUSH drops any utterance still queued or speaking, so only this word is
            // heard.
            textToSpeech?.speak(
                word, 
                TextToSpeech.QUEUE_FLUSH, 
                null, 
                "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            log("playTts exception for word '$word': $e")
        }
    }

    override fun stop() {
        try {
            textToSpeech?.stop()
            mediaController.stop()
            playerJob?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
            log("stop exception: $e")
        }
    }

    override fun dispose() {
        try {
            log("dispose")
            stop()
            textToSpeech?.shutdown()
            textToSpeech = null
            mediaController.dispose()
            playerJob?.cancel()
            // Once the scope is cancelled, coroutines launched by later play calls do not run.
            playerScope.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
            log("dispose exception: $e")
        }
    }

    private suspend fun getDefaultPronunciationAccent(): PronunciationAccentEntity =
        getLeitnerSettingUseCase(getTrackTag())?.pronunciationAccent ?: PronunciationAccentEntity.US

    /**
     * The when has no else branch, so every accent value must map to a Locale here.
     */
    private fun getSpeechPronunciation(accent: PronunciationAccentEntity) = when (accent) {
        PronunciationAccentEntity.US -> Locale.US
        PronunciationAccentEntity.UK -> Locale.UK
    }
    private fun log(message: String) {
        log(message, false, "PronunciationPlayer")
    }
}
