/*
 * Closed set of runtime permissions, each carrying its Manifest permission string for
 * checkAndRequestPermission.
 */
package valsalio.amooz.common.util.function

import android.Manifest

sealed class Permission(val permission: String) {
    object PostNotifications : Permission(Manifest.permission.POST_NOTIFICATIONS)
    object RecordAudio : Permission(Manifest.permission.RECORD_AUDIO)
    object ReadContacts : Permission(Manifest.permission.READ_CONTACTS)
}
