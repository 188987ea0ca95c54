/*
 * Callback for handling an unauthorized response; @Throws lets Java callers catch
 * InterruptedException.
 */
package valsalio.amooz.dataprovider_api

interface HttpUnauthorized {
    @Throws(InterruptedException::class)
    fun onUnauthorizedDetected()
}
