package valsalio.amooz.common_domain.util

/**
 * Null can mean a caught Exception or an action that returned null itself.
 */
fun <T> tryOrNull(action: () -> T): T? {
    return try {
        action()

    } catch (e:Exception) {
        e.printStackTrace()
        null
    }
}

fun tryUnit(action: () -> Unit) {
    try {
        action()

    } catch (e:Exception) {
        e.printStackTrace()
    }
}

/**
 * Failed actions are left out, so the result can be shorter and indexes may not match actions.
 */
suspend fun <T> tryOrNull(vararg actions: suspend () -> T): List<T> {
    val list = mutableListOf<T>()

    // Each action runs on its own, so a failing one doesn't drop the results of the others
    actions.forEach {
        try {
            list.add(it())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return list
}
