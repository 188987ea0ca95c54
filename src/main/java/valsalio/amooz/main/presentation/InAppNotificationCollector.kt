/*
 * Receives each in-app notification value, including null, and stores it on the view model,
 * printing rather than rethrowing any exception the assignment raises.
 */
package valsalio.amooz.main.presentation

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.model.InAppNotificationModel

internal class InAppNotificationCollector(private val model: MainViewModel) :
    FlowCollector<InAppNotificationModel?> {
    override suspend fun emit(value: InAppNotificationModel?) {
        try {
            model.inAppNotificationModel = value
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
