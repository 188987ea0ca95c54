package valsalio.amooz.feature_tool_tip.util

/**
 * Shared tag strings, so production code and UI tests use one identifier.
 */
object TestTags {
    /**
     * Tag identifier for the floating tooltip element.
     */
    const val FLOATING_TOOL_TIP = "FLOATING_TOOL_TIP"
}
