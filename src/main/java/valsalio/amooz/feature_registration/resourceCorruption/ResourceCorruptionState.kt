/*
 * Screen state for the resource-corruption screen, starting with no theme mode and no agreement.
 */
package valsalio.amooz.feature_registration.resourceCorruption

import valsalio.amooz.common_domain.model.ThemeMode

data class ResourceCorruptionState(
    val themeMode: ThemeMode? = null,
    val userAgreeForResourceCorruption: Boolean = false,
)
