/*
 * Gathers every media reference a list of questions points to into a SessionResourceEntity of
 * image, audio and video lists, with no I/O. Each question's main media, cover, slow audio,
 * choices, pairs and hint pronunciations are visited in turn, and each value goes through the
 * isNotEmpty extension before being added.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.isNotEmpty
import valsalio.amooz.common_domain.model.SessionResourceEntity
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.model.QuestionResourceTypeEntity

class GetQuestionsDataResourcesUseCase @Inject constructor(){

    operator fun invoke(questions: List<QuestionEntity>): SessionResourceEntity{
        val images = mutableListOf<String>()
        val audios = mutableListOf<String>()
        val videos = mutableListOf<String>()
        questions.onEach { question ->
            when(question.resource?.main_media_type){
                QuestionResourceTypeEntity.IMAGE -> question.resource.main_media?.isNotEmpty{ images.add(it) }
                QuestionResourceTypeEntity.AUDIO -> question.resource.main_media?.isNotEmpty{ audios.add(it) }
                QuestionResourceTypeEntity.VIDEO -> question.resource.main_media?.isNotEmpty{ videos.add(it) }
                else -> {}
            }
            question.resource?.cover_image?.isNotEmpty { images.add(it) }
            question.resource?.slow_audio?.isNotEmpty { audios.add(it) }
            question.choices?.onEach { choice ->
                choice.image?.isNotEmpty { images.add(it) }
                choice.audio?.isNotEmpty { audios.add(it) }
            }
            question.pairs?.onEach { pair ->
                pair.mainAudio?.isNotEmpty { audios.add(it) }
            }
            question.resource?.transcript?.hints?.onEach { hint->
                hint.pronunciation?.audio?.isNotEmpty { audios.add(it) }
            }
            question.damaged_sentence?.hints?.onEach { hint->
                hint.pronunciation?.audio?.isNotEmpty { audios.add(it) }
            }
            question.sentence?.onEach { dialogue->
                dialogue.audio?.isNotEmpty { audios.add(it) }
                dialogue.text?.hints?.onEach { hint->
                    hint.pronunciation?.audio?.isNotEmpty { audios.add(it) }
                }
            }


        }
        // Lists keep question order and are not deduplicated, so an audio shared by two choices
        // appears twice; an empty question list yields three empty lists.
        return SessionResourceEntity(images, audios, videos)
    }
}
