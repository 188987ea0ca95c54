/*
 * Maps each font size step to a numeric size and to a string resource for its title, and the
 * JvmName annotations give Java callers fixed names.
 */
@file:JvmName("FontSizeTypeModelKt")

package valsalio.amooz.common.model

import valsalio.amooz.common.R

/**
 * Sizes rise 10, 12, 14, 16, 20, 24, so medium gives 14.
 */
fun FontSizeTypeModel.getValue(): Int{
    return when(this){
        FontSizeTypeModel.very_small -> 10
        FontSizeTypeModel.small -> 12
        FontSizeTypeModel.medium -> 14
        FontSizeTypeModel.somewhat_large -> 16
        FontSizeTypeModel.large -> 20
        FontSizeTypeModel.very_large -> 24
    }
}

fun FontSizeTypeModel.getTitle(): Int{
    return when(this){
        FontSizeTypeModel.very_small -> R.string.font_size_very_small
        FontSizeTypeModel.small -> R.string.font_size_small
        FontSizeTypeModel.medium -> R.string.font_size_medium
        FontSizeTypeModel.somewhat_large -> R.string.font_size_somewhat_large
        FontSizeTypeModel.large -> R.string.font_size_large
        FontSizeTypeModel.very_large -> R.string.font_size_very_large
    }
}

/** Property form of getValue(). */
val FontSizeTypeModel.value: Int
    /**
     * Named valueOf so that its JVM name does not clash with the getValue() extension.
     */
    @JvmName("valueOf") get() = getValue()
