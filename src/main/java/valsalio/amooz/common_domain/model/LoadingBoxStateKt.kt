/*
 * Adds a boolean check for each LoadingBoxState value, and JvmName sets the Java facade class
 * name.
 */
@file:JvmName("LoadingBoxStateKt")

package valsalio.amooz.common_domain.model

fun LoadingBoxState.isLoading() = this == LoadingBoxState.Loading

fun LoadingBoxState.isSuccess() = this == LoadingBoxState.Success

fun LoadingBoxState.isError() = this == LoadingBoxState.Error
