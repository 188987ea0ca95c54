/*
 * Fills in the pushNotificationHandler field of a MyFirebaseMessagingService after the object
 * exists, rather than through its constructor. injectMembers reads the handler from the stored
 * provider and hands it to the static injectPushNotificationHandler, which writes the field
 * directly.
 */
package valsalio.amooz.core.service;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.core.service.api.PushNotificationHandler;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(pushNotificationHandlerProvider);
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      javax.inject.Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(Providers.asDaggerProvider(pushNotificationHandlerProvider));
  }

  /**
   * This must run before the service uses pushNotificationHandler; until then the field holds only
   * its initial value.
   */
  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
  }

  /**
   * Assigns the field from outside the class, so the field cannot be private.
   */
  public static void injectPushNotificationHandler(MyFirebaseMessagingService instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }
}
