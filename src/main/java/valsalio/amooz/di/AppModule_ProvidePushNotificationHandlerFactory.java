/*
 * Returns the PushNotificationHandler from AppModule.INSTANCE, a call that takes no arguments;
 * because the factory holds no state, create() hands out one shared instance.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import valsalio.amooz.core.service.api.PushNotificationHandler;

public final class AppModule_ProvidePushNotificationHandlerFactory implements Factory<PushNotificationHandler> {
  @Override
  public PushNotificationHandler get() {
    return providePushNotificationHandler();
  }

  public static AppModule_ProvidePushNotificationHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationHandler providePushNotificationHandler() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushNotificationHandler());
  }

  /**
   * Lazy holder: the shared factory is built only when INSTANCE is first read, and once.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvidePushNotificationHandlerFactory INSTANCE = new AppModule_ProvidePushNotificationHandlerFactory();
  }
}
