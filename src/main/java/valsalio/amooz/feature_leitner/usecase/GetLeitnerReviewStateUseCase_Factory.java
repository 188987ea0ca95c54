/*
 * Creates GetLeitnerReviewStateUseCase objects, which take no dependencies. create() returns one
 * shared factory kept in InstanceHolder, while get() and newInstance() build a new use case on
 * every call.
 */
package valsalio.amooz.feature_leitner.usecase;

import dagger.internal.Factory;

public final class GetLeitnerReviewStateUseCase_Factory implements Factory<GetLeitnerReviewStateUseCase> {
  @Override
  public GetLeitnerReviewStateUseCase get() {
    return newInstance();
  }

  public static GetLeitnerReviewStateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetLeitnerReviewStateUseCase newInstance() {
    return new GetLeitnerReviewStateUseCase();
  }

  private static final class InstanceHolder {
    static final GetLeitnerReviewStateUseCase_Factory INSTANCE = new GetLeitnerReviewStateUseCase_Factory();
  }
}
