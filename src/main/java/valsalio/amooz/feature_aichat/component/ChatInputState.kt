/*
 * Lists the chat input's three modes: voice, empty input and typing.
 */
package valsalio.amooz.feature_aichat.component

enum class ChatInputState {
    voice,
    input,
    typing
}
