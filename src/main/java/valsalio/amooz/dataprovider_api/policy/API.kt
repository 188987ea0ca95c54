package valsalio.amooz.dataprovider_api.policy

/**
 * API policy; the companion is a default instance whose runtime permission always grants.
 */
open class API(override val actionType: ActionType = ActionType.NORMAL, override val runtimePermission: (suspend () -> Boolean?)? = null) : Policy(actionType, runtimePermission) {
    /**
     * Writing API alone means this instance, while API() leaves runtimePermission null.
     */
    companion object : API(ActionType.NORMAL, { true })
}
