/*
 * Saves images: a bitmap goes into the shared media store and comes back as a URI, or a bitmap or
 * content URI is copied into the app cache and comes back as an absolute path.
 */
package valsalio.amooz.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

fun Bitmap.getUri(inContext: Context): Uri {
    val bytes = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, bytes)
    val path =
        MediaStore.Images.Media.insertImage(inContext.contentResolver, this, "Sample-App", null)
    // A failed media store insert gives Uri.EMPTY, not null, so callers check for that.
    return path?.let { Uri.parse(it) } ?: Uri.EMPTY
}

fun Bitmap.getRealPath(context: Context, extension : String = ".png"): String {
    // The file name is the current millis plus the extension, and the bytes are always PNG
    // whatever the extension says.
    val imageFile = File(
        context.cacheDir,
        System.currentTimeMillis().toString() + extension
    )
    FileOutputStream(imageFile).use { outputStream ->
        compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    }
    return imageFile.absolutePath
}

fun Uri.getRealPath(context: Context, extension: String = ".png"): String {
    val fileDescriptor = context.contentResolver.openInputStream(this)
    val name = System.currentTimeMillis().toString() + extension
    val imageFile = File(context.cacheDir, name)
    // A null input stream copies nothing but still leaves an empty file at the returned path.
    fileDescriptor.use { input ->
        FileOutputStream(imageFile).use { outputStream ->
            input?.copyTo(outputStream)
        }
    }
    return imageFile.absolutePath
}
