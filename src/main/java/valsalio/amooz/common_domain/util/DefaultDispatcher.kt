/*
 * Runtime-retained injection qualifier that tells apart bindings sharing one type.
 */
package valsalio.amooz.common_domain.util

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher
