/*
 * Creates an empty ListPair; JvmName fixes the Java-visible class holding it.
 */
@file:JvmName("ListPairKt")

package valsalio.amooz.dataprovider_api.model

fun <T, D> listPairOf(): ListPair<T, D> = ListPair(emptyList())
