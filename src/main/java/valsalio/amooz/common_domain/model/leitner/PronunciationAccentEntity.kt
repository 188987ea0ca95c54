/*
 * Names the two accents, US and UK, for word pronunciation.
 */
package valsalio.amooz.common_domain.model.leitner

enum class PronunciationAccentEntity {
    US,
    UK
}
