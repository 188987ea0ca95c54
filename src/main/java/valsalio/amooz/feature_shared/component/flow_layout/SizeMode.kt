package valsalio.amooz.feature_shared.component.flow_layout

/** Controls how this layout expands to fill constraints passed from a parent. */
enum class SizeMode {
    /** Wraps exactly to the content. */
    Wrap,

    /** Expands to fill
     * the width or height (in vertical orientation) of the container passed to the layout from
     * its parent. Note that if the parent doesn't constraint the size to have a maximum width or
     * height, the flow layout will fill the content just like [Wrap].
     */
    Expand,
}
