/*
 * Starts the stored launcher with an image MIME wildcard, so any image subtype can be picked.
 */
package valsalio.amooz.common.component

import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Launches the image picker.
 */
class ReportSheetTitleImagePickClick(
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, *>
) : () -> Unit {
    override fun invoke() {
imagePickerLauncher.launch("image/*")
    }
}
