/*
 * Two definition languages; LeitnerSettingModelKt maps each one to a string resource title.
 */
package valsalio.amooz.common.model.leitner

enum class DefinitionLanguageModel {
    English, Persian
}
