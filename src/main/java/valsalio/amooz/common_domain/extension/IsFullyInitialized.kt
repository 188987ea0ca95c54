/*
 * Reflectively checks that every field declared on the receiver's own class is non-null.
 */
package valsalio.amooz.common_domain.extension

fun <T : Any> T.isFullyInitialized(): Boolean {
    return this::class.java.declaredFields.all { field ->
        field.isAccessible = true
        field.get(this) != null
    }
}
