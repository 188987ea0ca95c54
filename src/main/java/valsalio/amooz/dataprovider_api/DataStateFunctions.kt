@file:JvmName("DataStateKt")

package valsalio.amooz.dataprovider_api

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

// Callers read .data after a true answer and .exception after a false one (suspend calls answer Success or Error).
@OptIn(ExperimentalContracts::class)
inline fun <T> DataState<T>.isSuccessful(): Boolean {
    contract {
        returns(true) implies (this@isSuccessful is DataState.Success<T>)
        returns(false) implies (this@isSuccessful is DataState.Error)
    }
    return this is DataState.Success
}
inline fun <T> DataState<T?>.isError() = this is DataState.Error

inline fun <T> DataState<T?>.isLoading() =
    this is DataState.Loading

/**
 * Returns the first Error in order; an empty list gives null.
 */
fun <T> List<DataState<T>>.findError(): DataState.Error? {
    this.forEach {
        if (it is DataState.Error) {
            return it
        }
    }
    return null
}
/**
 * Same as the List version: first Error, or null when none.
 */
fun <T> Array<out DataState<T>>.findError(): DataState.Error? {
    this.forEach {
        if (it is DataState.Error) {
            return it
        }
    }
    return null
}
