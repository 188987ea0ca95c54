/*
 * Pairs two policies under a CombineType, while itself always reporting NORMAL and granting
 * permission.
 */
package valsalio.amooz.dataprovider_api.policy

class CombinedPolicy(
    val first: Policy,
    val second: Policy,
    val combineType: CombineType
) : Policy(
    actionType = ActionType.NORMAL,
    runtimePermission = { true }
)
