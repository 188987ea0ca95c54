/*
 * Its (collector, throwable) signature fits the action taken by Flow.catch, and its empty body
 * emits no replacement value.
 */
package valsalio.amooz.main.presentation

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.model.InAppNotificationModel

internal class InAppNotificationErrorHandler : suspend (FlowCollector<InAppNotificationModel?>, Throwable) -> Unit {
    // Errors of the in-app notification flow are ignored.
    override suspend fun invoke(
        collector: FlowCollector<InAppNotificationModel?>,
        e: Throwable
    ) {

    }
}
