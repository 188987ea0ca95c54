package valsalio.amooz.dataprovider_api.policy

/**
 * How the two policies of a [CombinedPolicy] are combined.
 */
enum class CombineType {
    /**
     * The choice is not reflected in CombinedPolicy's own actionType or permission.
     */
    One,
    Both
}
