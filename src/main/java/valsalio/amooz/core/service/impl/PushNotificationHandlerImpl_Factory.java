/*
 * Builds PushNotificationHandlerImpl objects, which take no dependencies. create returns one
 * shared factory that InstanceHolder creates lazily on first access; get() still builds a new
 * handler on every call.
 */
package valsalio.amooz.core.service.impl;

import dagger.internal.Factory;

public final class PushNotificationHandlerImpl_Factory implements Factory<PushNotificationHandlerImpl> {
  @Override
  public PushNotificationHandlerImpl get() {
    return newInstance();
  }

  public static PushNotificationHandlerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationHandlerImpl newInstance() {
    return new PushNotificationHandlerImpl();
  }

  private static final class InstanceHolder {
    static final PushNotificationHandlerImpl_Factory INSTANCE = new PushNotificationHandlerImpl_Factory();
  }
}
