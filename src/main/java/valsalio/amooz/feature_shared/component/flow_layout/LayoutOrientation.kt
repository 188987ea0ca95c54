/*
 * Internal two-value choice between horizontal and vertical layout orientation.
 */
package valsalio.amooz.feature_shared.component.flow_layout

internal enum class LayoutOrientation {
    Horizontal,
    Vertical,
}
