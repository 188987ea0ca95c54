package valsalio.amooz.common_domain.extension

/**
 * Builds a tag from the receiver's class name.
 *
 * @param currentPath Optional string representing the current path context (e.g., "folder > file").
 * Pass `null` or a blank string to use only the class name.
 * @return Either the class name alone, or a combined tag: `"folder > file > ClassName"`.
 */
fun Any.getTrackTag(currentPath: String? = null): String {
    // simpleName is null for anonymous classes and lambdas, so those get "UNKNOWN" instead.
    val className = this::class.simpleName ?: "UNKNOWN"
    return if (currentPath.isNullOrBlank()) className else "$currentPath > $className"
}
