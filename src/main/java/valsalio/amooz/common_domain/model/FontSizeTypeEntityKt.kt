/*
 * Maps each font size choice to a number from 10 through 24; a new enum constant won't compile
 * until it gets a branch.
 */
@file:JvmName("FontSizeTypeEntityKt")

package valsalio.amooz.common_domain.model

fun FontSizeTypeEntity.getValue() = when (this) {
    FontSizeTypeEntity.very_small -> 10
    FontSizeTypeEntity.small -> 12
    FontSizeTypeEntity.medium -> 14
    FontSizeTypeEntity.somewhat_large -> 16
    FontSizeTypeEntity.large -> 20
    FontSizeTypeEntity.very_large -> 24
}
