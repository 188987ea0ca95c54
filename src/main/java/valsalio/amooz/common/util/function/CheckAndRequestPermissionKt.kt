/*
 * Runs one step of the runtime permission flow. If the permission is already held, only
 * permissionGranted runs. Otherwise the optional permissionNotGranted runs first, followed either
 * by the rationale callback when the system asks for one or by a launch of the request.
 */
package valsalio.amooz.common.util.function

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import valsalio.amooz.common.extension.getActivity

fun checkAndRequestPermission(
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    request: Permission,
    permissionNotGranted: (() -> Unit)? = null,
    permissionGranted: () -> Unit,
    shouldShowRequestPermissionRationale: () -> Unit
) {

    when {
        ContextCompat.checkSelfPermission(context,request.permission)==PackageManager.PERMISSION_GRANTED -> permissionGranted()
        // The rationale check needs an Activity, so a context that yields none falls through to
        // launching the request.
        context.getActivity() != null && ActivityCompat.shouldShowRequestPermissionRationale(context.getActivity()!!, request.permission) -> {
            permissionNotGranted?.invoke()
            shouldShowRequestPermissionRationale()
        }
        else -> {
            permissionNotGranted?.invoke()
            // The grant result arrives later through the launcher's own callback, not here.
            launcher.launch(request.permission)
        }
    }
}
