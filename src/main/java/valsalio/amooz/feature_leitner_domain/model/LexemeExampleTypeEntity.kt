/*
 * Lists the five example kinds; valueOf lookups must match the lowercase constant names exactly.
 */
package valsalio.amooz.feature_leitner_domain.model

enum class LexemeExampleTypeEntity {
    quote,
    music,
    picture,
    video,
    custom_example
}
