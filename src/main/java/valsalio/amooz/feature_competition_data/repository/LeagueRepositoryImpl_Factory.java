/*
 * Produces LeagueRepositoryImpl objects from four providers: challenges data, student data, user
 * profile data and app state. The get method resolves all four and forwards them by position to
 * the repository constructor. The static create overloads wire up the same factory for callers
 * that hold either javax.inject providers or Dagger providers. newInstance skips the providers and
 * builds from values that are already resolved.
 */
package valsalio.amooz.feature_competition_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppStateRepository;
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider;
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider;
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider;

public final class LeagueRepositoryImpl_Factory implements Factory<LeagueRepositoryImpl> {
  private final Provider<ChallengesDataProvider> apiProvider;

  private final Provider<StudentDataProvider> apiStuProvider;

  private final Provider<UserProfileDataProvider> apiUserProvider;

  private final Provider<AppStateRepository> appStateProvider;

  public LeagueRepositoryImpl_Factory(Provider<ChallengesDataProvider> apiProvider,
      Provider<StudentDataProvider> apiStuProvider,
      Provider<UserProfileDataProvider> apiUserProvider,
      Provider<AppStateRepository> appStateProvider) {
    // None of the four providers is checked here; a null one surfaces only as a
    // NullPointerException when get runs.
    this.apiProvider = apiProvider;
    this.apiStuProvider = apiStuProvider;
    this.apiUserProvider = apiUserProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public LeagueRepositoryImpl get() {
    // The four get calls run left to right: challenges, student, user profile, app state. An
    // exception from any one stops the calls after it, and no repository is built. A successful
    // call always returns a new object.
    return newInstance(apiProvider.get(), apiStuProvider.get(), apiUserProvider.get(), appStateProvider.get());
  }

  public static LeagueRepositoryImpl_Factory create(
      javax.inject.Provider<ChallengesDataProvider> apiProvider,
      javax.inject.Provider<StudentDataProvider> apiStuProvider,
      javax.inject.Provider<UserProfileDataProvider> apiUserProvider,
      javax.inject.Provider<AppStateRepository> appStateProvider) {
    // Each of the four javax.inject providers is adapted by Providers.asDaggerProvider before it
    // reaches the constructor.
    return new LeagueRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(apiStuProvider), Providers.asDaggerProvider(apiUserProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static LeagueRepositoryImpl_Factory create(Provider<ChallengesDataProvider> apiProvider,
      Provider<StudentDataProvider> apiStuProvider, Provider<UserProfileDataProvider> apiUserProvider,
      Provider<AppStateRepository> appStateProvider) {
    return new LeagueRepositoryImpl_Factory(apiProvider, apiStuProvider, apiUserProvider, appStateProvider);
  }

  /**
   * The positional order must match the LeagueRepositoryImpl constructor. The last parameter is
   * named appStateRepository, while the field that holds its provider is appStateProvider.
   */
  public static LeagueRepositoryImpl newInstance(ChallengesDataProvider apiProvider,
      StudentDataProvider apiStuProvider, UserProfileDataProvider apiUserProvider,
      AppStateRepository appStateRepository) {
    return new LeagueRepositoryImpl(apiProvider, apiStuProvider, apiUserProvider, appStateRepository);
  }
}
