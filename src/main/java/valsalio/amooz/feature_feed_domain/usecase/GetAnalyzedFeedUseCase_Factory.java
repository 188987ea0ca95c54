/*
 * Supplies dependency-free GetAnalyzedFeedUseCase instances to Dagger; each get() builds a new
 * one.
 */
package valsalio.amooz.feature_feed_domain.usecase;

import dagger.internal.Factory;

public final class GetAnalyzedFeedUseCase_Factory implements Factory<GetAnalyzedFeedUseCase> {
  @Override
  public GetAnalyzedFeedUseCase get() {
    return newInstance();
  }

  public static GetAnalyzedFeedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAnalyzedFeedUseCase newInstance() {
    return new GetAnalyzedFeedUseCase();
  }

  private static final class InstanceHolder {
    /**
     * Initialized on first access through create(), so every caller shares one factory object.
     */
    static final GetAnalyzedFeedUseCase_Factory INSTANCE = new GetAnalyzedFeedUseCase_Factory();
  }
}
