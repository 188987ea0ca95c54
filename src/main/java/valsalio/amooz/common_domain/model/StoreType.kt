/*
 * Parses a store type string into one of six singletons by exact, case-sensitive comparison; null
 * or unknown text gives null.
 */
package valsalio.amooz.common_domain.model

sealed class StoreType(var type: String) {
    object Consumable : StoreType("consumable")
    object Gem : StoreType("gem")
    object Subscription : StoreType("subscription")
    object Transient : StoreType("transient")
    object Energy : StoreType("energy")
    object OneTime : StoreType("one-time")

    companion object {
        fun from(type: String?): StoreType? {
            // The branches compare fixed literals, not each object's mutable type, so reassigning
            // a type leaves what from accepts unchanged.
            return when (type) {
                "consumable" -> Consumable
                "gem" -> Gem
                "subscription" -> Subscription
                "transient" -> Transient
                "energy" -> Energy
                "one-time" -> OneTime
                else -> null
            }
        }
    }
}
