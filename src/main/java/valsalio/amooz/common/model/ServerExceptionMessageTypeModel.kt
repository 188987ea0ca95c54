package valsalio.amooz.common.model

sealed class ServerExceptionMessageTypeModel(val name: String) {
    object WARNING : ServerExceptionMessageTypeModel("warning")
    object CRITICAL : ServerExceptionMessageTypeModel("critical")
    object INFORMATIONAL : ServerExceptionMessageTypeModel("informational")

    companion object {
        /**
         * Matching is case-sensitive: "warning" maps to WARNING, but "Warning", null or any
         * unknown name returns null.
         */
        fun from(name: String?): ServerExceptionMessageTypeModel? {
            return when(name) {
                CRITICAL.name.lowercase() -> CRITICAL
                WARNING.name.lowercase() -> WARNING
                INFORMATIONAL.name.lowercase() -> INFORMATIONAL
                else -> null
            }
        }
    }
}
