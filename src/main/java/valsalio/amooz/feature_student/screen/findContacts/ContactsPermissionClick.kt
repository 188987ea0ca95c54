package valsalio.amooz.feature_student.screen.findContacts

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The contacts-access button: with the permission granted the phonebook is read; after a refusal
 * the settings dialog is offered; otherwise the permission is asked for through the launcher.
 */
internal class ContactsPermissionClick(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val getContactsFromPhonebook: () -> Unit,
    private val openPermissionDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val permission = Manifest.permission.READ_CONTACTS
        when {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ->
                getContactsFromPhonebook()
            (context as? Activity)?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) } == true ->
                openPermissionDialog()
            else -> launcher.launch(permission)
        }
    }
}
