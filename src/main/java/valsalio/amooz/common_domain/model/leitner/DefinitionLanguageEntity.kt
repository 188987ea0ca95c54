/*
 * Lists the two languages a Leitner definition can be shown in.
 */
package valsalio.amooz.common_domain.model.leitner

enum class DefinitionLanguageEntity {
    English,
    Persian,
}
