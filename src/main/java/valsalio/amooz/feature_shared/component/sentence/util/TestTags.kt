/*
 * Gathers, in one internal object, string constants that tag completable-sentence, voice-player,
 * option, content-text and editable-sentence elements, so code and tests can share the same
 * values; each one is a compile-time constant visible only within this module.
 */
package valsalio.amooz.feature_shared.component.sentence.util

internal object TestTags {
    const val COMPLETABLE_SENTENCE_MAIN_SENTENCE = "COMPLETABLE_SENTENCE_MAIN_SENTENCE"
    const val COMPLETABLE_SENTENCE_SELECTABLE_ITEM = "COMPLETABLE_SENTENCE_SELECTABLE_ITEM"
    const val COMPLETABLE_SENTENCE_SELECTABLE_SENTENCE = "COMPLETABLE_SENTENCE_SELECTABLE_SENTENCE"

    const val COMPLETABLE_SENTENCE_DESELECTABLE_ITEM = "COMPLETABLE_SENTENCE_DESELECTABLE_ITEM"
    /**
     * Unlike the other values, this one ends in an underscore, so it reads as a prefix to which a
     * suffix is joined.
     */
    const val COMPLETABLE_SENTENCE_INPUT_TEXT = "COMPLETABLE_SENTENCE_INPUT_TEXT_"
    const val COMPLETABLE_SENTENCE_DESELECTABLE_ITEM_CLICK =
        "COMPLETABLE_SENTENCE_DESELECTABLE_ITEM_CLICK"

    /**
     * The constant's name and its value differ, so a lookup by raw string must use the value, not
     * the name.
     */
    const val VOICE_PLAYER_MAIN = "MEDIA_PLAYER_MAIN"
    const val MULTI_CORRECT_OPTION_ITEM = "MULTI_CORRECT_OPTION_ITEM"
    const val CONTENT_TEXT = "CONTENT_TEXT"
    const val EDIDITABLE_SENTENCE_CLICKABLETEXT = "EDIDITABLE_SENTENCE_CLICKABLETEXT"
    const val EDIDITABLE_SENTENCE_BASICTEXTFIELD = "EDIDITABLE_SENTENCE_BASICTEXTFIELD"
}
