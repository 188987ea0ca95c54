/*
 * Two pronunciation accents; Leitner settings default to US, and LeitnerSettingModelKt supplies
 * English and Persian titles.
 */
package valsalio.amooz.common.model.leitner

enum class PronunciationAccentModel {
    US, UK
}
