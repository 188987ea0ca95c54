/*
 * Creates GetNextSessionUseCase without dependencies. create() hands out one shared factory held
 * by a nested class, but each get() or newInstance() call constructs a separate use case.
 */
package valsalio.amooz.feature_home.usecase;

import dagger.internal.Factory;

public final class GetNextSessionUseCase_Factory implements Factory<GetNextSessionUseCase> {
  @Override
  public GetNextSessionUseCase get() {
    return newInstance();
  }

  public static GetNextSessionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetNextSessionUseCase newInstance() {
    return new GetNextSessionUseCase();
  }

  private static final class InstanceHolder {
    static final GetNextSessionUseCase_Factory INSTANCE = new GetNextSessionUseCase_Factory();
  }
}
