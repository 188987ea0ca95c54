/*
 * Four fixed background color choices, including NONE, which BackgroundEntity requires one of.
 */
package valsalio.amooz.feature_tips_domain.model

enum class TipBackgroundColorEntity {
    RED,
    BLUE,
    GREEN,
    NONE,
}
