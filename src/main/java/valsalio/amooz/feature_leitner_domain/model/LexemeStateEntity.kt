package valsalio.amooz.feature_leitner_domain.model

/**
 * A lexeme's learning state; the data layer stores its name and reads "new" back as new_.
 */
enum class LexemeStateEntity {
    new_,
    already_known,
    learning_with_leitner,
    learning_without_leitner,
    graduated,
}
