/*
 * Creates GetLastActiveItemIndexUseCase, which takes no dependencies. create() always returns the
 * same factory from a lazily initialized holder class, while get() and newInstance() build a new
 * use case on every call.
 */
package valsalio.amooz.feature_home.usecase;

import dagger.internal.Factory;

public final class GetLastActiveItemIndexUseCase_Factory implements Factory<GetLastActiveItemIndexUseCase> {
  @Override
  public GetLastActiveItemIndexUseCase get() {
    return newInstance();
  }

  public static GetLastActiveItemIndexUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetLastActiveItemIndexUseCase newInstance() {
    return new GetLastActiveItemIndexUseCase();
  }

  private static final class InstanceHolder {
    static final GetLastActiveItemIndexUseCase_Factory INSTANCE = new GetLastActiveItemIndexUseCase_Factory();
  }
}
