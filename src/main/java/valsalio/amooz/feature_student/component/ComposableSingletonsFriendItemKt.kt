/*
 * Exposes friendItemLambda1, the padded close icon, as one shared composable.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsFriendItemKt {

    val lambda_1: @Composable () -> Unit = friendItemLambda1
}
