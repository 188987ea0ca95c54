/*
 * Declares the call a Dagger component exposes to inject a MyFirebaseMessagingService.
 */
package valsalio.amooz.core.service;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
