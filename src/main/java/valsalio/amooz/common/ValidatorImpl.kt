/*
 * Checks user names, emails and Iranian-style mobile numbers with regular expressions, and email
 * with Android's built-in pattern.
 */
package valsalio.amooz.common

import android.util.Patterns
import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.Validator

@Singleton
class ValidatorImpl @Inject constructor() : Validator {
    override fun isValidUserName(input: String): Boolean {
        // Accepts letters, digits, dots, underscores and hyphens, but the name must be non-empty
        // and not end in a dot: "a.b" passes, "ab." fails.
        val regex = Regex("^[.a-zA-Z0-9_-]*[a-zA-Z0-9_-]$")
        return regex.matches(input)
    }

    override fun isValidEmail(input: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(input).matches()
    }

    override fun isValidPhoneNumber(input: String, includePlus: Boolean): Boolean {
        // "09123456789" passes, and "+989123456789" passes only when includePlus is true.
        return Regex("^${if (includePlus) "(\\+98|98|0)?" else "(98|0)?"}9\\d{9}$").matches(input)
    }
}
