/*
 * Groups a display name, an icon resource id and a command string into one immutable value.
 */
package valsalio.amooz.core.service.service

/**
 * Being a data class, two instances with equal fields are equal and hash the same.
 */
internal data class AppCommandButton(val displayName: String, val iconResId: Int, val command: String)
