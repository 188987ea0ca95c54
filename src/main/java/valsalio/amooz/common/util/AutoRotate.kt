package valsalio.amooz.common.util

import android.content.Context
import android.provider.Settings

/** Whether the user lets the screen follow the device's rotation (the system auto-rotate switch). */
fun isAutoRotateEnabled(context: Context): Boolean =
    Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
