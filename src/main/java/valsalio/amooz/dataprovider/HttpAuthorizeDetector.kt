/*
 * Stores one global unauthorized callback; each registration replaces the previous one.
 */
package valsalio.amooz.dataprovider

object HttpAuthorizeDetector {

    internal var onUnUnauthorized: () -> Unit = {}

    fun onUnUnauthorized(onUnUnauthorized: () -> Unit) {
        HttpAuthorizeDetector.onUnUnauthorized = onUnUnauthorized
    }

}
