/*
 * Combines policies into binary trees with infix operators and flattens a tree back into an
 * in-order list.
 */
package valsalio.amooz.dataprovider_api.policy

infix fun Policy.THEN(other: Policy)= CombinedPolicy(this,other, CombineType.Both)

infix fun Policy.OR(other: Policy)= CombinedPolicy(this,other, CombineType.One)

/**
 * Starts from an empty list, so each call returns a fresh flattening.
 */
fun Policy.getPoliciesOrder(): ArrayList<Any> {
    val list = arrayListOf<Any>()
    getPoliciesOrder(this, list)
    return list
}


/**
 * Flattens a policy tree into [list]: the policies in order, each combine type between its two sides.
 */
fun getPoliciesOrder(policy: Policy, list: ArrayList<Any>){
    if (policy is CombinedPolicy) {
        getPoliciesOrder(
            policy = policy.first,
            list = list
        )

        list.add(policy.combineType)

        getPoliciesOrder(
            policy = policy.second,
            list = list
        )
    }else{
        list.add(policy)
    }
}

fun sample() {
    val p1 = DB THEN API
    // Infix calls group left to right, so this flattens to DB, One, API, Both, FAKE, One, CASH.
    val p2 = (DB OR API THEN FAKE) OR CASH
    val policiesOrder = p2.getPoliciesOrder()
    println("----------------")
    policiesOrder.forEach {
        println(it)
    }
}
