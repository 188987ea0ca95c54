/*
 * Small extension helpers for equality checks, nullable map lookups and lists of BaseModel.
 */
package valsalio.amooz.dataprovider.util

import valsalio.amooz.dataprovider_api.model.BaseModel

/**
 * True when any argument equals the receiver by ==, so a call with no arguments returns false.
 */
fun <E> E.isAny(vararg condition: E): Boolean = condition.any { it == this }

/**
 * Null for a null map, a missing key or a non-String value.
 */
fun Map<String, Any>?.getStringOrNull(key: String) = if (this?.get(key) is String) {
    this[key] as String
} else {
    null
}

/**
 * For List<BaseModel> this replaces the standard map: models whose data is null are skipped, so
 * three models with one null data give two results.
 */
fun <R> List<BaseModel>.map(transform: (BaseModel) -> R): List<R> {
    val data = mutableListOf<R>()
    this.forEach {
        if (it.data != null) {
            data.add(transform(it))
        }
    }
    return data.toList()
}
