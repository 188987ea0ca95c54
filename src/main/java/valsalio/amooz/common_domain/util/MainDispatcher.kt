/*
 * Injection qualifier kept at runtime, telling one binding apart from others of its type.
 */
package valsalio.amooz.common_domain.util

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
