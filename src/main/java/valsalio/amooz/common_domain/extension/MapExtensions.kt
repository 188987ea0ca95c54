/*
 * Typed reads from a nullable string-keyed map that return null for a missing map, a missing key
 * or a wrongly typed value. Numeric getters accept any Number, so 2.9 read as Int gives 2.
 */
package valsalio.amooz.common_domain.extension

fun Map<String, Any?>?.getIntOrNull(key: String): Int? =
    this?.get(key).let {
        when(it){
            is Number -> it.toInt()
            else -> null
        }
    }

fun Map<String, Any?>?.getStringOrNull(key: String): String? =
    this?.get(key).let {
        when(it){
            is String -> it
            else -> null
        }
    }

fun Map<String, Any?>?.getFloatOrNull(key: String): Float? =
    this?.get(key).let {
        when(it){
            is Number -> it.toFloat()
            else -> null
        }
    }
