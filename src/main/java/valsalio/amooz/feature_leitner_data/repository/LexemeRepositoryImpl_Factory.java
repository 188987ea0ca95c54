/*
 * Builds LexemeRepositoryImpl from four providers: lexeme data, sync data, app settings and
 * dictionary data. The providers are only stored at construction, and get() resolves all four on
 * each call, passing them to newInstance in the order the repository's constructor takes them. The
 * javax.inject overload of create wraps each provider with Providers.asDaggerProvider first, so
 * both overloads end with the same field types.
 */
package valsalio.amooz.feature_leitner_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppSettingsRepository;
import valsalio.amooz.dataprovider_api.repository.DictionaryDataProvider;
import valsalio.amooz.dataprovider_api.repository.LexemeDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class LexemeRepositoryImpl_Factory implements Factory<LexemeRepositoryImpl> {
  private final Provider<LexemeDataProvider> lexemeApiProvider;

  private final Provider<SyncDataProvider> syncProvider;

  private final Provider<AppSettingsRepository> settingsProvider;

  private final Provider<DictionaryDataProvider> dictionaryProvider;

  public LexemeRepositoryImpl_Factory(Provider<LexemeDataProvider> lexemeApiProvider,
      Provider<SyncDataProvider> syncProvider, Provider<AppSettingsRepository> settingsProvider,
      Provider<DictionaryDataProvider> dictionaryProvider) {
    this.lexemeApiProvider = lexemeApiProvider;
    this.syncProvider = syncProvider;
    this.settingsProvider = settingsProvider;
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public LexemeRepositoryImpl get() {
    // No dependency is requested until a repository is asked for, and a provider that throws stops
    // construction before newInstance runs.
    return newInstance(lexemeApiProvider.get(), syncProvider.get(), settingsProvider.get(), dictionaryProvider.get());
  }

  public static LexemeRepositoryImpl_Factory create(
      javax.inject.Provider<LexemeDataProvider> lexemeApiProvider,
      javax.inject.Provider<SyncDataProvider> syncProvider,
      javax.inject.Provider<AppSettingsRepository> settingsProvider,
      javax.inject.Provider<DictionaryDataProvider> dictionaryProvider) {
    // The arguments are passed by position, so the order of the four wrapped providers must match
    // the constructor's parameter order.
    return new LexemeRepositoryImpl_Factory(Providers.asDaggerProvider(lexemeApiProvider), Providers.asDaggerProvider(syncProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(dictionaryProvider));
  }

  public static LexemeRepositoryImpl_Factory create(Provider<LexemeDataProvider> lexemeApiProvider,
      Provider<SyncDataProvider> syncProvider, Provider<AppSettingsRepository> settingsProvider,
      Provider<DictionaryDataProvider> dictionaryProvider) {
    return new LexemeRepositoryImpl_Factory(lexemeApiProvider, syncProvider, settingsProvider, dictionaryProvider);
  }

  /**
   * Builds the repository straight from ready instances and skips the providers entirely. get()
   * also builds through here.
   */
  public static LexemeRepositoryImpl newInstance(LexemeDataProvider lexemeApi, SyncDataProvider sync,
      AppSettingsRepository settings, DictionaryDataProvider dictionary) {
    return new LexemeRepositoryImpl(lexemeApi, sync, settings, dictionary);
  }
}
