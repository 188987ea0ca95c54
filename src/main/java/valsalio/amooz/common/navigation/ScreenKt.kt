/*
 * Removes route arguments: "detail/{id}" becomes "detail", and a route without "/" comes back
 * whole.
 */
package valsalio.amooz.common.navigation

fun baseRoute(route: String): String {
    return route.split("/").first()
}

fun baseRoute(screen: Screen): String {
    return screen.route.split("/").first()
}
