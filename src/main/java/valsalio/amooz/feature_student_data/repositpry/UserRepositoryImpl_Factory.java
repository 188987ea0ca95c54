/*
 * Builds UserRepositoryImpl objects from four data provider providers for user profile, student,
 * sync and settings data. The get method resolves all four and passes them to newInstance, which
 * calls the constructor, so each get call returns a new repository. The providers are stored
 * unresolved until then, and the two create overloads accept either provider type.
 */
package valsalio.amooz.feature_student_data.repositpry;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider;
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  /**
   * Each field keeps its provider in the same position the constructor and newInstance use.
   */
  private final Provider<UserProfileDataProvider> apiUserProvider;

  private final Provider<StudentDataProvider> apiStuProvider;

  private final Provider<SyncDataProvider> syncProvider;

  private final Provider<SettingsDataProvider> settProvider;

  public UserRepositoryImpl_Factory(Provider<UserProfileDataProvider> apiUserProvider,
      Provider<StudentDataProvider> apiStuProvider, Provider<SyncDataProvider> syncProvider,
      Provider<SettingsDataProvider> settProvider) {
    this.apiUserProvider = apiUserProvider;
    this.apiStuProvider = apiStuProvider;
    this.syncProvider = syncProvider;
    this.settProvider = settProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The resolved values are passed in constructor order: user profile, student, sync, then
    // settings.
    return newInstance(apiUserProvider.get(), apiStuProvider.get(), syncProvider.get(), settProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      javax.inject.Provider<UserProfileDataProvider> apiUserProvider,
      javax.inject.Provider<StudentDataProvider> apiStuProvider,
      javax.inject.Provider<SyncDataProvider> syncProvider,
      javax.inject.Provider<SettingsDataProvider> settProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the constructor receives
    // the type it stores.
    return new UserRepositoryImpl_Factory(Providers.asDaggerProvider(apiUserProvider), Providers.asDaggerProvider(apiStuProvider), Providers.asDaggerProvider(syncProvider), Providers.asDaggerProvider(settProvider));
  }

  public static UserRepositoryImpl_Factory create(Provider<UserProfileDataProvider> apiUserProvider,
      Provider<StudentDataProvider> apiStuProvider, Provider<SyncDataProvider> syncProvider,
      Provider<SettingsDataProvider> settProvider) {
    return new UserRepositoryImpl_Factory(apiUserProvider, apiStuProvider, syncProvider, settProvider);
  }

  /**
   * Builds the repository from already resolved values, without asking any provider.
   */
  public static UserRepositoryImpl newInstance(UserProfileDataProvider apiUser,
      StudentDataProvider apiStu, SyncDataProvider syn, SettingsDataProvider settings) {
    return new UserRepositoryImpl(apiUser, apiStu, syn, settings);
  }
}
