/*
 * Picks a display name: the first entry of names that is neither null nor empty, else default,
 * else a string resource.
 */
package valsalio.amooz.common.util.function

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R

@Composable
fun getUserName(names: Array<String?>, default: String? = null): String {
    val firstName = names.firstOrNull { !it.isNullOrEmpty() }
    // Only names are filtered, so a non-null default is returned even when it is empty.
    return firstName ?: default ?: stringResource(id = R.string.default_user_name)
}
