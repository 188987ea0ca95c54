/*
 * Makes AnalyseLeaderBoardUseCase objects for Dagger from a single UtilProvider provider. The
 * provider is resolved afresh on each get and its value is passed to the use case constructor.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;

public final class AnalyseLeaderBoardUseCase_Factory implements Factory<AnalyseLeaderBoardUseCase> {
  private final Provider<UtilProvider> utilProvider;

  public AnalyseLeaderBoardUseCase_Factory(Provider<UtilProvider> utilProvider) {
    this.utilProvider = utilProvider;
  }

  @Override
  public AnalyseLeaderBoardUseCase get() {
    // Nothing is cached here, so two calls yield two separate use cases built around whatever the
    // provider returns.
    return newInstance(utilProvider.get());
  }

  public static AnalyseLeaderBoardUseCase_Factory create(
      javax.inject.Provider<UtilProvider> utilProvider) {
    // Adapts a javax.inject provider through Providers.asDaggerProvider before it is stored.
    return new AnalyseLeaderBoardUseCase_Factory(Providers.asDaggerProvider(utilProvider));
  }

  public static AnalyseLeaderBoardUseCase_Factory create(Provider<UtilProvider> utilProvider) {
    return new AnalyseLeaderBoardUseCase_Factory(utilProvider);
  }

  public static AnalyseLeaderBoardUseCase newInstance(UtilProvider utilProvider) {
    return new AnalyseLeaderBoardUseCase(utilProvider);
  }
}
