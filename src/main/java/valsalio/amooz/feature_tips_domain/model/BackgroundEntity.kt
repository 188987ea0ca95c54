/*
 * Holds a background whose color must be one of four fixed enum values.
 */
package valsalio.amooz.feature_tips_domain.model

data class BackgroundEntity(
    val color: TipBackgroundColorEntity,
)
