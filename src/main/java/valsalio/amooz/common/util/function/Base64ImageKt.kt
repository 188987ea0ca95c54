/*
 * Decodes a Base64 string into bytes and then into a Bitmap.
 */
package valsalio.amooz.common.util.function

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

fun convertBase64ToBitmap(base64: String): Bitmap {
    // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException.
    val imageBytes: ByteArray = Base64.decode(base64, 0)
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}
