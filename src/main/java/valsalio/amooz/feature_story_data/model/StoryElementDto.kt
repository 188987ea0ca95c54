package valsalio.amooz.feature_story_data.model

// Main content body element
data class StoryElementDto(
    val type: String,
    val line_element: StoryLineElementDto?,
    val correct_answer: Int?,
    val prompt: String?,
    val choices: List<StoryChoiceDto>?,
    val phrase_order: List<Int>?,
    val pairs: List<StoryPairDto>?,
    val thumbnail: String?,
    val text: StoryTextDto?,
    val tts: String?
)
