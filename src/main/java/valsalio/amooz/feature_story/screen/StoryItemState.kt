/*
 * Names the states a story item can take, from InVisible to Done.
 */
package valsalio.amooz.feature_story.screen

enum class StoryItemState {
    InVisible,
    Visible,
    VoicePlayed,
    Answering,
    Answered,
    WrongAnswered,
    Done
}
