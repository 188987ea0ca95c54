/*
 * Builds AiChatRepositoryImpl instances for Dagger. get collects a course data provider, an AI
 * data provider, a sync data provider, an app settings repository and a coroutine scope from five
 * providers. It passes them in that order to the repository constructor through newInstance.
 * Unlike the view model factory, this one has no member injection step: everything the repository
 * needs arrives through its constructor. The two create overloads only differ in whether they take
 * javax.inject providers, which they wrap with Providers.asDaggerProvider, or Dagger providers,
 * which they store unchanged.
 */
package valsalio.amooz.feature_aichat_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.api.AppSettingsRepository;
import valsalio.amooz.dataprovider_api.repository.AiDataProvider;
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class AiChatRepositoryImpl_Factory implements Factory<AiChatRepositoryImpl> {
  /**
   * The field names use the short constructor parameter names (api, aiApi, sync, sett) with a
   * Provider suffix.
   */
  private final Provider<CourseDataProvider> apiProvider;

  private final Provider<AiDataProvider> aiApiProvider;

  private final Provider<SyncDataProvider> syncProvider;

  private final Provider<AppSettingsRepository> settProvider;

  /**
   * The scope comes from whatever binding supplies CoroutineScope; this factory neither creates
   * nor cancels it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public AiChatRepositoryImpl_Factory(Provider<CourseDataProvider> apiProvider,
      Provider<AiDataProvider> aiApiProvider, Provider<SyncDataProvider> syncProvider,
      Provider<AppSettingsRepository> settProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.apiProvider = apiProvider;
    this.aiApiProvider = aiApiProvider;
    this.syncProvider = syncProvider;
    this.settProvider = settProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AiChatRepositoryImpl get() {
    // Each get call asks all five providers anew, so the repository is shared across callers only
    // if its binding is scoped above this factory.
    return newInstance(apiProvider.get(), aiApiProvider.get(), syncProvider.get(), settProvider.get(), coroutineScopeProvider.get());
  }

  public static AiChatRepositoryImpl_Factory create(
      javax.inject.Provider<CourseDataProvider> apiProvider,
      javax.inject.Provider<AiDataProvider> aiApiProvider,
      javax.inject.Provider<SyncDataProvider> syncProvider,
      javax.inject.Provider<AppSettingsRepository> settProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // Wraps each javax.inject provider so that the stored fields have Dagger's Provider type.
    return new AiChatRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(aiApiProvider), Providers.asDaggerProvider(syncProvider), Providers.asDaggerProvider(settProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static AiChatRepositoryImpl_Factory create(Provider<CourseDataProvider> apiProvider,
      Provider<AiDataProvider> aiApiProvider, Provider<SyncDataProvider> syncProvider,
      Provider<AppSettingsRepository> settProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new AiChatRepositoryImpl_Factory(apiProvider, aiApiProvider, syncProvider, settProvider, coroutineScopeProvider);
  }

  /**
   * Constructs the repository directly from ready values, without consulting any provider.
   */
  public static AiChatRepositoryImpl newInstance(CourseDataProvider api, AiDataProvider aiApi,
      SyncDataProvider sync, AppSettingsRepository sett, CoroutineScope coroutineScope) {
    return new AiChatRepositoryImpl(api, aiApi, sync, sett, coroutineScope);
  }
}
