/*
 * Holds the route names of the top-level navigation graphs as compile-time string constants.
 */
package valsalio.amooz.common.navigation

object Graph {
    const val HOME = "home_graph"
    const val AUTH = "auth_graph"
    const val EXPLORE = "explore_graph"
    const val PROFILE = "profile_graph"
    const val FEED = "feed_graph"
    const val COMPETITION = "competition_graph"
    const val LEITNER = "leitner_graph"

}
