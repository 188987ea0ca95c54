/*
 * Updates the story screen after an option is picked in an arrange exercise. It records the
 * options that are now disabled and sets the story to Answering, then plays either a success sound
 * or the picked option's own audio.
 */
package valsalio.amooz.feature_story.screen

import kotlinx.coroutines.delay
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.feature_story.model.StoryOptionModel

internal suspend fun StoryScreenViewModel.arrangeAnswerFeedback(selectedItem: StoryOptionModel, correctAnswer: StoryOptionModel, disableList: List<StoryOptionModel>, audioUrl: String?) {
    // Short pause before updating the state after a wrong pick
    if (selectedItem != correctAnswer) {
        delay(50)
    }
    // Passes null, the disabled list and Answering to StoryState's copy by position, so the
    // argument order must follow that class's parameter order.
    setStoryState { it.copy(null, disableList, StoryItemState.Answering) }
    val indexList = currentLine.correctIndexList
    // The answer counts as complete once every correct index has a disabled option: with three
    // indices, the third pick plays the bundled success sound and enables Next; earlier picks play
    // their own audio, if there is any.
    if (indexList != null && disableList.size == indexList.size) {
        mediaController.playAudio(LocalAudio.CorrectAnswer.uri, localUri = true)
        _state.value = state.value.copy(isNextEnable = true)
    } else if (audioUrl != null) {
        mediaController.playAudio(audioUrl)
    }
}
