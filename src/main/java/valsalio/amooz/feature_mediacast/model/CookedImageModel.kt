/*
 * Holds one image as a base64-encoded string in base64_jpg.
 */
package valsalio.amooz.feature_mediacast.model

data class CookedImageModel(
    val base64_jpg: String
)
