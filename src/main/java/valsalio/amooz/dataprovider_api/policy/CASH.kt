package valsalio.amooz.dataprovider_api.policy

/**
 * Cache policy; the companion is a default instance whose runtime permission always grants.
 */
open class CASH(override val actionType: ActionType = ActionType.NORMAL, override val runtimePermission: (suspend () -> Boolean?)? = null) : Policy(actionType, runtimePermission) {
    /**
     * Writing CASH alone means this instance, while CASH() leaves runtimePermission null.
     */
    companion object : CASH(ActionType.NORMAL, { true })
}
