/*
 * Bundles boolean flags that all default to false, so a caller sets only the flags it needs, by
 * named argument.
 */
package valsalio.amooz.common_domain.model

data class SyncOptions(
    val all: Boolean = false,
    val syncLearning: Boolean = false,
    val fetchCourse: Boolean = false,
    val fetchSettings: Boolean = false,
    val fetchShop: Boolean = false,
    val fetchChallenges: Boolean = false,
    val fetchLexemes: Boolean = false,
    val forceSync: Boolean = false,
    val rebaseSync: Boolean = false,
    val onlyFetchRemoteSettings: Boolean = false
)
