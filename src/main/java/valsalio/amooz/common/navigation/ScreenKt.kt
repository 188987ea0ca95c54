package valsalio.amooz.common.navigation

/**
 * Keeps text before the first slash: "home/{id}" gives "home".
 */
fun String.baseRoute(): String {
    return this.split("/").first()
}

fun Screen.baseRoute(): String {
    return this.route.split("/").first()
}
