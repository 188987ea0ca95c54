package valsalio.amooz.feature_aichat.screen.aiAssistant

import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel

/**
 * Adds the first audio of the last incoming message to the audio queue.
 */
internal suspend fun AiAssistantViewModel.addIncomingAudioToQueue(incomingMessages: List<List<AiIncomingMessageModel>>) {
    // Only the last message of the last group is checked; empty lists queue nothing.
    val lastMessage = incomingMessages.lastOrNull()?.lastOrNull()
    val subtitle = lastMessage?.content?.firstOrNull { it.audio != null }
    subtitle?.audio?.let { audioUrl ->
        addAudiosToQueue(audioUrl)
    }
}
