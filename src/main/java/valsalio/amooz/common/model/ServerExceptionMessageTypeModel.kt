package valsalio.amooz.common.model

sealed class ServerExceptionMessageTypeModel(val name: String) {
    object WARNING : ServerExceptionMessageTypeModel("warning")
    object CRITICAL : ServerExceptionMessageTypeModel("critical")
    object INFORMATIONAL : ServerExceptionMessageTypeModel("informational")
    // A field message that clears the field's error instead of setting one.
    object NONE : ServerExceptionMessageTypeModel("none")

    companion object {
        /**
         * Matching is case-sensitive: "warning" maps to WARNING and "none" to NONE, but "Warning", null or any
         * unknown name returns null.
         */
        fun from(name: String?): ServerExceptionMessageTypeModel? {
            return when(name) {
                CRITICAL.name.lowercase() -> CRITICAL
                WARNING.name.lowercase() -> WARNING
                INFORMATIONAL.name.lowercase() -> INFORMATIONAL
                NONE.name.lowercase() -> NONE
                else -> null
            }
        }
    }
}
