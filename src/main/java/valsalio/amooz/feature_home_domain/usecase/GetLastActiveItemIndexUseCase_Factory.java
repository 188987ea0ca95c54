/*
 * Supplies GetLastActiveItemIndexUseCase objects, which need no dependencies, through a single
 * shared factory.
 */
package valsalio.amooz.feature_home_domain.usecase;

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

  /**
   * The JVM initializes this holder class on first use, so INSTANCE is built when create first
   * runs and is reused afterwards.
   */
  private static final class InstanceHolder {
    private static final GetLastActiveItemIndexUseCase_Factory INSTANCE = new GetLastActiveItemIndexUseCase_Factory();
  }
}
