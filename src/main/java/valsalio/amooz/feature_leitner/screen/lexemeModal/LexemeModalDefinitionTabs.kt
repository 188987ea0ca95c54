/*
 * Names the two definition tabs, Fa and En, as a plain enum.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

enum class LexemeModalDefinitionTabs {
    Fa,En
}
