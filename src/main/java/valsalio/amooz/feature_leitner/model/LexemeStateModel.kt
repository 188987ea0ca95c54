package valsalio.amooz.feature_leitner.model

/**
 * UI-side learning state of a lexeme, one entry for each LexemeStateEntity.
 */
enum class LexemeStateModel {
    new_,
    already_known,
    learning_with_leitner,
    learning_without_leitner,
    graduated;

    companion object {
        /** The state names stored for words that count as in Leitner (see LeitnerModel.inLeitner). */
        fun inLeitnerStates(): List<String> = listOf(learning_with_leitner.name, graduated.name)
    }
}
