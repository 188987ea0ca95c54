/*
 * Gathers the media URLs one tip needs. It loads the tip through GetTipsUseCase, then sorts each
 * content item's audio, image and video strings, plus dialogue-line audio, into a
 * SessionResourceEntity; every failure path becomes a Response.Error.
 */
package valsalio.amooz.feature_tips_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.extension.isNotEmpty
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SessionResourceEntity
import valsalio.amooz.feature_tips_domain.model.TipsEntity

class GetTipsResourcesUseCase @Inject constructor(
    private val getTipsUseCase: GetTipsUseCase
) {
    suspend operator fun invoke(
        id: Int,
        trackTag: String,
        onlyDb: Boolean =false
    ): Response<SessionResourceEntity> {
        // Any exception thrown here, including one from the tips call, is reported as an error
        // with an empty message.
        try {
            val response = getTipsUseCase.invoke(listOf(id), getTrackTag(trackTag),onlyDb)
            if (response.isSuccessful()) {
                (response as Response.Success<TipsEntity>).data?.let { tips->
                    return Response.Success(getTipsResources(tips))
                }
            } else if ((response as Response.Error).isError()) {
                return Response.Error(response.message)
            }
        } catch (e: Exception) {
            return Response.Error("")
        }
        // Reached when the tips data is null, or when the response is neither successful nor
        // flagged by isError.
        return Response.Error("")
    }

    private fun getTipsResources(tip: TipsEntity): SessionResourceEntity {
        val image: MutableList<String> = mutableListOf()
        val audio: MutableList<String> = mutableListOf()
        val video: MutableList<String> = mutableListOf()
        // Audio order follows content order. For contents A and B it holds A's audio, then A's
        // dialogue audios, then B's audio.
        tip.content.forEach { content ->
            content.audio?.apply { isNotEmpty { audio.add(this) } }
            content.image?.apply { isNotEmpty { image.add(this) } }
            content.video?.apply { isNotEmpty { video.add(this) } }
            content.dialogueLine?.forEach { dialog ->
                dialog.audio?.apply { isNotEmpty { audio.add(this) } }
            }
        }
        return SessionResourceEntity(
            imageUrls = image,
            audioUrls = audio,
            videoUrls = video
        )
    }
}
