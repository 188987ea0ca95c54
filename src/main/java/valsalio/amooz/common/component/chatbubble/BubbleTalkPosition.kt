/*
 * Lists the sides or corners where a chat bubble's tail can sit.
 */
package valsalio.amooz.common.component.chatbubble

enum class BubbleTalkPosition {
    TOP_LEFT,
    TOP_RIGHT,
    RIGHT,
    LEFT,
    TOP,
}
