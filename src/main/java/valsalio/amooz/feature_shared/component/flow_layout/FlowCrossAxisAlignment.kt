/*
 * Lists the three cross-axis placements a flow layout can choose between.
 */
package valsalio.amooz.feature_shared.component.flow_layout

import androidx.compose.runtime.Immutable

@Immutable
enum class FlowCrossAxisAlignment {
    Center,
    Start,
    End,
}
