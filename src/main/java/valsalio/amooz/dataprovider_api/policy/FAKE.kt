/*
 * Subclass of Policy whose companion instance lets the bare name FAKE stand as a policy whose
 * permission check returns true.
 */
package valsalio.amooz.dataprovider_api.policy

open class FAKE(
    override val actionType: ActionType = ActionType.NORMAL,
    override val runtimePermission: (suspend () -> Boolean)? = null,
) : Policy(actionType, runtimePermission) {
    companion object : FAKE(ActionType.NORMAL, suspend { true })
}
