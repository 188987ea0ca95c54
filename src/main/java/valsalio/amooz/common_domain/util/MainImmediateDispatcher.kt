/*
 * Injection qualifier kept in class files but not readable through runtime reflection.
 */
package valsalio.amooz.common_domain.util

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainImmediateDispatcher
