/*
 * Maps each main-axis alignment to a vertical Arrangement, so Start becomes Arrangement.Top and
 * End becomes Arrangement.Bottom; the spacing variants map to the matching Arrangement.
 */
package valsalio.amooz.feature_shared.component.flow_layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Immutable

@Immutable
enum class MainAxisAlignment(internal val arrangement: Arrangement.Vertical) {
    Center(Arrangement.Center),
    Start(Arrangement.Top),
    End(Arrangement.Bottom),
    SpaceEvenly(Arrangement.SpaceEvenly),
    SpaceBetween(Arrangement.SpaceBetween),
    SpaceAround(Arrangement.SpaceAround),
}
