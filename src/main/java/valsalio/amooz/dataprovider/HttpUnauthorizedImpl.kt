/*
 * When an unauthorized response is detected, unregisters the stored user through the local data
 * source, then runs the callback registered in HttpAuthorizeDetector.
 */
package valsalio.amooz.dataprovider

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import valsalio.amooz.dataprovider_api.HttpUnauthorized
import valsalio.amooz.dataprovider_api.data_sourse.db.RegisterLocalDataSource

@Singleton
class HttpUnauthorizedImpl @Inject constructor(
    val db: RegisterLocalDataSource
) : HttpUnauthorized {

    @Throws(InterruptedException::class)
    override fun onUnauthorizedDetected() {
        // Blocks the calling thread until unRegisterUser finishes, so the callback runs only
        // afterwards.
        runBlocking {
            db.unRegisterUser()
        }
        HttpAuthorizeDetector.onUnUnauthorized.invoke()
    }
}
