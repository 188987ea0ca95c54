/*
 * Exposes capabilitiesCardLambda1, the centered white info icon content, as one shared BoxScope
 * lambda.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCapabilitiesCardKt {

    val lambda_1: @Composable BoxScope.() -> Unit = capabilitiesCardLambda1
}
