/*
 * Holds one process-wide flag in Compose state, starting false; composables that read it recompose
 * whenever it is written.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object OnPermissionState {
    var onPermission by mutableStateOf(false)
}
