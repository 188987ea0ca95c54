/*
 * Declares three Boolean string checks; includePlus on the phone check defaults to false.
 */
package valsalio.amooz.common_domain

interface Validator {
    fun isValidEmail(input: String): Boolean

    fun isValidPhoneNumber(input: String, includePlus: Boolean = false): Boolean

    fun isValidUserName(input: String): Boolean
}
