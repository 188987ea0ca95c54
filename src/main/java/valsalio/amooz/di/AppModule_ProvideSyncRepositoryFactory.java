/*
 * Assembles the SyncRepository from five data providers (sync, course, shop, settings and
 * challenges) and a CoroutineScope. get() resolves each of the six providers and passes the
 * results by position to AppModule.INSTANCE.provideSyncRepository. The parameter order is the same
 * in the constructor, both create overloads, get() and the static method. Any change to the inputs
 * has to be made in all five places in that same order.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.api.SyncRepository;
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider;
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider;
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider;
import valsalio.amooz.dataprovider_api.repository.ShopDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class AppModule_ProvideSyncRepositoryFactory implements Factory<SyncRepository> {
  /**
   * Supplies the SyncDataProvider that becomes the module's first argument, named syncLearning
   * there.
   */
  private final Provider<SyncDataProvider> syncLearningProvider;

  /**
   * Course source, passed second.
   */
  private final Provider<CourseDataProvider> apiCourseProvider;

  /**
   * Shop source, passed third.
   */
  private final Provider<ShopDataProvider> apiShopProvider;

  /**
   * Settings source, passed fourth; the same SettingsDataProvider type is the input of the
   * settings repository factory.
   */
  private final Provider<SettingsDataProvider> settProvider;

  /**
   * Challenges source, passed fifth, after settings.
   */
  private final Provider<ChallengesDataProvider> apiChalProvider;

  /**
   * Scope handed last to the module.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public AppModule_ProvideSyncRepositoryFactory(Provider<SyncDataProvider> syncLearningProvider,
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
  public SyncRepository get() {
    // Arguments are resolved left to right, one get() per provider, on each call; if any provider
    // throws, the later ones are not called and the module never runs.
    return provideSyncRepository(syncLearningProvider.get(), apiCourseProvider.get(), apiShopProvider.get(), settProvider.get(), apiChalProvider.get(), coroutineScopeProvider.get());
  }

  public static AppModule_ProvideSyncRepositoryFactory create(
      javax.inject.Provider<SyncDataProvider> syncLearningProvider,
      javax.inject.Provider<CourseDataProvider> apiCourseProvider,
      javax.inject.Provider<ShopDataProvider> apiShopProvider,
      javax.inject.Provider<SettingsDataProvider> settProvider,
      javax.inject.Provider<ChallengesDataProvider> apiChalProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider in place, keeping the same
    // six-slot order.
    return new AppModule_ProvideSyncRepositoryFactory(Providers.<SyncDataProvider>asDaggerProvider(syncLearningProvider), Providers.<CourseDataProvider>asDaggerProvider(apiCourseProvider), Providers.<ShopDataProvider>asDaggerProvider(apiShopProvider), Providers.<SettingsDataProvider>asDaggerProvider(settProvider), Providers.<ChallengesDataProvider>asDaggerProvider(apiChalProvider), Providers.<CoroutineScope>asDaggerProvider(coroutineScopeProvider));
  }

  public static AppModule_ProvideSyncRepositoryFactory create(
      Provider<SyncDataProvider> syncLearningProvider,
      Provider<CourseDataProvider> apiCourseProvider, Provider<ShopDataProvider> apiShopProvider,
      Provider<SettingsDataProvider> settProvider,
      Provider<ChallengesDataProvider> apiChalProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Stores already-adapted dagger.internal providers without wrapping them.
    return new AppModule_ProvideSyncRepositoryFactory(syncLearningProvider, apiCourseProvider, apiShopProvider, settProvider, apiChalProvider, coroutineScopeProvider);
  }

  public static SyncRepository provideSyncRepository(SyncDataProvider syncLearning,
      CourseDataProvider apiCourse, ShopDataProvider apiShop, SettingsDataProvider settProvider,
      ChallengesDataProvider apiChal, CoroutineScope coroutineScope) {
    // Delegates to the module and converts a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSyncRepository(syncLearning, apiCourse, apiShop, settProvider, apiChal, coroutineScope));
  }
}
