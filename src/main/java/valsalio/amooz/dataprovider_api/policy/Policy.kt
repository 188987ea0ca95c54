/*
 * Base value holding an action type and an optional suspending permission check.
 */
package valsalio.amooz.dataprovider_api.policy

open class Policy(
    open val actionType: ActionType,
    open val runtimePermission: (suspend () -> Boolean?)?,
)
