/*
 * Assembles SyncRepositoryImpl from five data-provider dependencies and a CoroutineScope, keeping
 * one Provider per constructor argument. get() resolves all six providers in constructor order and
 * hands them to newInstance, which makes the single constructor call. No result is cached, so
 * every get() returns a new repository. The two create overloads differ only in whether the
 * incoming providers are javax.inject ones, which need adapting, or Dagger's internal type.
 */
package valsalio.amooz.common_data.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider;
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider;
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider;
import valsalio.amooz.dataprovider_api.repository.ShopDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class SyncRepositoryImpl_Factory implements Factory<SyncRepositoryImpl> {
  /**
   * The six fields are set only in the constructor and read only in get(). None is null-checked,
   * so a missing provider fails with a NullPointerException at get() and not when the factory is
   * built.
   */
  private final Provider<SyncDataProvider> syncLearningProvider;

  private final Provider<CourseDataProvider> apiCourseProvider;

  private final Provider<ShopDataProvider> apiShopProvider;

  private final Provider<SettingsDataProvider> settProvider;

  private final Provider<ChallengesDataProvider> apiChalProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SyncRepositoryImpl_Factory(Provider<SyncDataProvider> syncLearningProvider,
      Provider<CourseDataProvider> apiCourseProvider, Provider<ShopDataProvider> apiShopProvider,
      Provider<SettingsDataProvider> settProvider,
      Provider<ChallengesDataProvider> apiChalProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.syncLearningProvider = syncLearningProvider;
    this.apiCourseProvider = apiCourseProvider;
    this.apiShopProvider = apiShopProvider;
    this.settProvider = settProvider;
    this.apiChalProvider = apiChalProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SyncRepositoryImpl get() {
    // Resolves all six providers on every call, in the constructor's order from the sync provider
    // to the coroutine scope. The scope is passed through like any other dependency, and this
    // factory neither creates nor cancels it.
    return newInstance(syncLearningProvider.get(), apiCourseProvider.get(), apiShopProvider.get(), settProvider.get(), apiChalProvider.get(), coroutineScopeProvider.get());
  }

  public static SyncRepositoryImpl_Factory create(
      javax.inject.Provider<SyncDataProvider> syncLearningProvider,
      javax.inject.Provider<CourseDataProvider> apiCourseProvider,
      javax.inject.Provider<ShopDataProvider> apiShopProvider,
      javax.inject.Provider<SettingsDataProvider> settProvider,
      javax.inject.Provider<ChallengesDataProvider> apiChalProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // Adapts each javax.inject provider separately with Providers.asDaggerProvider before the
    // constructor stores it.
    return new SyncRepositoryImpl_Factory(Providers.asDaggerProvider(syncLearningProvider), Providers.asDaggerProvider(apiCourseProvider), Providers.asDaggerProvider(apiShopProvider), Providers.asDaggerProvider(settProvider), Providers.asDaggerProvider(apiChalProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static SyncRepositoryImpl_Factory create(
      Provider<SyncDataProvider> syncLearningProvider,
      Provider<CourseDataProvider> apiCourseProvider, Provider<ShopDataProvider> apiShopProvider,
      Provider<SettingsDataProvider> settProvider,
      Provider<ChallengesDataProvider> apiChalProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SyncRepositoryImpl_Factory(syncLearningProvider, apiCourseProvider, apiShopProvider, settProvider, apiChalProvider, coroutineScopeProvider);
  }

  /**
   * The only place the repository constructor is called. Callers that already hold the resolved
   * dependencies can use it and skip the providers entirely.
   */
  public static SyncRepositoryImpl newInstance(SyncDataProvider syncLearningProvider,
      CourseDataProvider apiCourseProvider, ShopDataProvider apiShopProvider,
      SettingsDataProvider settProvider, ChallengesDataProvider apiChalProvider,
      CoroutineScope coroutineScope) {
    return new SyncRepositoryImpl(syncLearningProvider, apiCourseProvider, apiShopProvider, settProvider, apiChalProvider, coroutineScope);
  }
}
