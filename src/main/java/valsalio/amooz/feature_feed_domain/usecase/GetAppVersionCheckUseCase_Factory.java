/*
 * Supplies GetAppVersionCheckUseCase instances to Dagger from three dependencies: an
 * AppVersionCheckRepository, a GetAppStateUseCase and an AppBuildConfig. The factory keeps only
 * their providers. Each get() resolves all three and passes them to newInstance, which is the only
 * code that calls the constructor. Adding a dependency therefore means changing the fields, both
 * create overloads, get() and newInstance together.
 */
package valsalio.amooz.feature_feed_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.feature_feed_domain.repository.AppVersionCheckRepository;

public final class GetAppVersionCheckUseCase_Factory implements Factory<GetAppVersionCheckUseCase> {
  private final Provider<AppVersionCheckRepository> repositoryProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  public GetAppVersionCheckUseCase_Factory(Provider<AppVersionCheckRepository> repositoryProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public GetAppVersionCheckUseCase get() {
    // Java evaluates the arguments left to right, so the repository is resolved first, then the
    // app state use case, then the build config.
    return newInstance(repositoryProvider.get(), getAppStateUseCaseProvider.get(), appBuildConfigProvider.get());
  }

  public static GetAppVersionCheckUseCase_Factory create(
      javax.inject.Provider<AppVersionCheckRepository> repositoryProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider) {
    // Each javax.inject provider is wrapped separately; the three must stay in the same order as
    // the constructor's parameters.
    return new GetAppVersionCheckUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(appBuildConfigProvider));
  }

  public static GetAppVersionCheckUseCase_Factory create(
      Provider<AppVersionCheckRepository> repositoryProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    return new GetAppVersionCheckUseCase_Factory(repositoryProvider, getAppStateUseCaseProvider, appBuildConfigProvider);
  }

  public static GetAppVersionCheckUseCase newInstance(AppVersionCheckRepository repository,
      GetAppStateUseCase getAppStateUseCase, AppBuildConfig appBuildConfig) {
    // The three parameter types differ, so passing them in the wrong order fails to compile
    // instead of binding the wrong object.
    return new GetAppVersionCheckUseCase(repository, getAppStateUseCase, appBuildConfig);
  }
}
