package valsalio.amooz.dataprovider_api.policy

/**
 * Kind of data retrieval a policy performs.
 */
enum class ActionType {
    /**
     * NORMAL is the default action type for every policy shown here.
     */
    NORMAL,
    MAX9SEC,
    FORCE,
    SINGLE_USE
}
