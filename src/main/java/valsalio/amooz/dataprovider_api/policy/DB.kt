package valsalio.amooz.dataprovider_api.policy

/**
 * Database policy; the companion is a default instance whose runtime permission always grants.
 */
open class DB(override val actionType: ActionType = ActionType.NORMAL, override val runtimePermission: (suspend () -> Boolean?)? = null) : Policy(actionType, runtimePermission) {
    /**
     * Writing DB alone means this instance, while DB() leaves runtimePermission null.
     */
    companion object : DB(ActionType.NORMAL, { true })
}
