/*
 * Lists the modal's four tabs; their ordinals serve as the current tab page index.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

enum class LexemeModalTabs {
    Comment,
    Example,
    Dictionary,
    Meaning
}
