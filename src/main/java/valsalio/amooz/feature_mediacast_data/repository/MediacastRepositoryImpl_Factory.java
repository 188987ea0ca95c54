/*
 * Supplies MediacastRepositoryImpl to Dagger from providers of its six dependencies: course data,
 * sync data, app settings, a coroutine scope, a UtilProvider and lexeme data. The providers are
 * captured at construction and consulted only in get, which passes their values through
 * newInstance to the repository constructor. Two create overloads accept either javax.inject or
 * Dagger providers, and newInstance lets a caller build the repository from values it already
 * holds.
 */
package valsalio.amooz.feature_mediacast_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.AppSettingsRepository;
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider;
import valsalio.amooz.dataprovider_api.repository.LexemeDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

/**
 * Builds MediacastRepositoryImpl from six providers; field order mirrors the constructor's
 * parameter order.
 */
public final class MediacastRepositoryImpl_Factory implements Factory<MediacastRepositoryImpl> {
  /**
   * Named apiProvider but typed for CourseDataProvider; its value becomes the repository's first
   * constructor argument.
   */
  private final Provider<CourseDataProvider> apiProvider;

  private final Provider<SyncDataProvider> syncProvider;

  /**
   * Its value reaches newInstance as appSettingsRepository, the third argument.
   */
  private final Provider<AppSettingsRepository> settProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<LexemeDataProvider> lexemeProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public MediacastRepositoryImpl_Factory(Provider<CourseDataProvider> apiProvider,
      Provider<SyncDataProvider> syncProvider, Provider<AppSettingsRepository> settProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<UtilProvider> utilProvider,
      Provider<LexemeDataProvider> lexemeProvider) {
    this.apiProvider = apiProvider;
    this.syncProvider = syncProvider;
    this.settProvider = settProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.utilProvider = utilProvider;
    this.lexemeProvider = lexemeProvider;
  }

  @Override
  public MediacastRepositoryImpl get() {
    // Every call reads all six providers again and constructs a new repository. Any sharing of
    // instances depends on how the providers themselves are bound.
    return newInstance(apiProvider.get(), syncProvider.get(), settProvider.get(), coroutineScopeProvider.get(), utilProvider.get(), lexemeProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the factory only ever
   * holds Dagger's Provider type.
   */
  public static MediacastRepositoryImpl_Factory create(
      javax.inject.Provider<CourseDataProvider> apiProvider,
      javax.inject.Provider<SyncDataProvider> syncProvider,
      javax.inject.Provider<AppSettingsRepository> settProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<LexemeDataProvider> lexemeProvider) {
    return new MediacastRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(syncProvider), Providers.asDaggerProvider(settProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(lexemeProvider));
  }

  /**
   * Takes Dagger providers and stores them unchanged.
   */
  public static MediacastRepositoryImpl_Factory create(Provider<CourseDataProvider> apiProvider,
      Provider<SyncDataProvider> syncProvider, Provider<AppSettingsRepository> settProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<UtilProvider> utilProvider,
      Provider<LexemeDataProvider> lexemeProvider) {
    return new MediacastRepositoryImpl_Factory(apiProvider, syncProvider, settProvider, coroutineScopeProvider, utilProvider, lexemeProvider);
  }

  /**
   * Builds the repository from values that are already resolved; the constructor call depends on
   * this parameter order, not on the order of the fields.
   */
  public static MediacastRepositoryImpl newInstance(CourseDataProvider apiProvider,
      SyncDataProvider syncProvider, AppSettingsRepository appSettingsRepository,
      CoroutineScope coroutineScope, UtilProvider utilProvider, LexemeDataProvider lexeme) {
    return new MediacastRepositoryImpl(apiProvider, syncProvider, appSettingsRepository, coroutineScope, utilProvider, lexeme);
  }
}
