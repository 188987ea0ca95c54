package valsalio.amooz.feature_shop.model.store

enum class SubscriptionShowcaseUxType {
    OLD,
    SUGGESTION_SELECTED,
    USER_SELECTED;

    /**
     * Matching ignores case, e.g. "user_selected" and "User_Selected" both give USER_SELECTED.
     */
    companion object {
        // Case-insensitive lookup; unknown or null types fall back to OLD
        fun from(type: String?): SubscriptionShowcaseUxType =
            when (type?.lowercase()) {
                "SUGGESTION_SELECTED".lowercase() -> SUGGESTION_SELECTED
                "USER_SELECTED".lowercase() -> USER_SELECTED
                else -> OLD
            }
    }
}
