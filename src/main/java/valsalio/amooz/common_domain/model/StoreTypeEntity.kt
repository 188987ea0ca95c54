package valsalio.amooz.common_domain.model

/**
 * The store's product types; the mappers to StoreTypeModel are exhaustive, so a new constant must
 * be mapped there too. ONE_TIME_2 is the "one-time" type.
 */
enum class StoreTypeEntity {
    SUBSCRIPTION,
    CONSUMABLE,
    ONE_TIME_2,
    TRANSIENT,
    GEM,
    ENERGY;

    companion object {
        /**
         * Takes the type strings of StoreType; matching ignores case, and null or an unknown type
         * gives null.
         */
        fun from(type: String?): StoreTypeEntity? =
            when (type?.lowercase()) {
                "subscription" -> SUBSCRIPTION
                "consumable" -> CONSUMABLE
                "one-time" -> ONE_TIME_2
                "transient" -> TRANSIENT
                "gem" -> GEM
                "energy" -> ENERGY
                else -> null
            }
    }
}
