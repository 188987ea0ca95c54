/*
 * Gives named accessors over a Map<String, Any?> of attributes; each returns the value under one
 * fixed key, typed through getIntOrNull, getStringOrNull or getFloatOrNull, so callers avoid
 * casts.
 */
@file:JvmName("AttributesHelperKt")

package valsalio.amooz.common_domain.util

import valsalio.amooz.common_domain.extension.getFloatOrNull
import valsalio.amooz.common_domain.extension.getIntOrNull
import valsalio.amooz.common_domain.extension.getStringOrNull

fun Map<String, Any?>.longest_streak(): Int? {
    return getIntOrNull("longest_streak")
}

fun Map<String, Any?>.current_streak(): Int? {
    return getIntOrNull("current_streak")
}

fun Map<String, Any?>.total_xp(): Int? {
    return getIntOrNull("total_xp")
}

fun Map<String, Any?>.followed_by_count(): Int? {
    return getIntOrNull("followed_by_count")
}

fun Map<String, Any?>.follow_count(): Int? {
    return getIntOrNull("follow_count")
}

fun Map<String, Any?>.gem(): Int? {
    return getIntOrNull("gem")
}

fun Map<String, Any?>.current_league_slug(): String? {
    return getStringOrNull("current_league_slug")
}

/**
 * The map key is cefrl_level, spelled differently from the function name, and read as a Float.
 */
fun Map<String, Any?>.cefrLevel(): Float? {
    return getFloatOrNull("cefrl_level")
}
