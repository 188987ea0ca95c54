/*
 * Serves GetMyStatusInLeagueUseCase, which takes no constructor arguments, so one shared factory
 * is enough; get() still constructs a new use case on each call.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;

public final class GetMyStatusInLeagueUseCase_Factory implements Factory<GetMyStatusInLeagueUseCase> {
  @Override
  public GetMyStatusInLeagueUseCase get() {
    return newInstance();
  }

  public static GetMyStatusInLeagueUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetMyStatusInLeagueUseCase newInstance() {
    return new GetMyStatusInLeagueUseCase();
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it, and the
   * JVM initialises it only once.
   */
  private static final class InstanceHolder {
    static final GetMyStatusInLeagueUseCase_Factory INSTANCE = new GetMyStatusInLeagueUseCase_Factory();
  }
}
