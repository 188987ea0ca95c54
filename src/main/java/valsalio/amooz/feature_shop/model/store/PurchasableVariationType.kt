/*
 * Parses a variation type string, ignoring case, into one of three values.
 */
package valsalio.amooz.feature_shop.model.store

enum class PurchasableVariationType{
    MONTHLY,
    SUM,
    MONTHLY_DIGIT_REDUCED;

    companion object {
        fun from(type: String?): PurchasableVariationType {
            // Null and unknown strings fall to else, so "Sum" gives SUM but "yearly" gives
            // MONTHLY.
            return when(type?.lowercase()) {
                PurchasableVariationType.SUM.name.lowercase() -> SUM
                PurchasableVariationType.MONTHLY_DIGIT_REDUCED.name.lowercase() -> MONTHLY_DIGIT_REDUCED
                else-> MONTHLY
            }
        }
    }
}
