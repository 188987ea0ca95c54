/*
 * Reports to the view model whether the app may post notifications, but only while in a lesson or
 * before notification consent has loaded.
 */
package valsalio.amooz.main.presentation

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import valsalio.amooz.common.util.function.Permission

fun MainActivity.checkNotificationPermission(screenState: ScreenState, context: Context) {
    if (screenState.inLesson || !screenState.inNotificationConsentLoaded) {
        // Below Android 13 there is no runtime notification permission, so it counts as granted.
        val hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Permission.PostNotifications.permission) == PackageManager.PERMISSION_GRANTED
        viewModel.setDevicePushOptIn(hasPermission)
    }
}
