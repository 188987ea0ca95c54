package valsalio.amooz.common_domain.util

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

/**
 * Scope of application
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
