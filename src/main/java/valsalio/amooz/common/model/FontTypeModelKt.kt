/*
 * Maps each font family to the string resource that holds its display title.
 */
@file:JvmName("FontTypeModelKt")

package valsalio.amooz.common.model

import valsalio.amooz.common.R

fun FontTypeModel.getTitle(): Int{
    return when(this){
        FontTypeModel.IranSansFaNum -> R.string.iransanse_font
        FontTypeModel.Nazanin -> R.string.nazanin_font
        FontTypeModel.Comme -> R.string.comme_font
        FontTypeModel.Calibri -> R.string.calibri_font
    }
}

/** Property form of getTitle(). */
val FontTypeModel.title: Int
    /**
     * Named titleOf because its default JVM name would clash with getTitle().
     */
    @JvmName("titleOf") get() = getTitle()
