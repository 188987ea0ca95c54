/*
 * Creates StoreRepositoryImpl objects from four dependencies: a ShopDataProvider, a
 * UserProfileDataProvider, a StudentDataProvider and a CoroutineScope. Each arrives as a provider
 * stored at construction. get() resolves all four and hands them to newInstance, which calls the
 * repository constructor in the same order. Callers that already hold the values can call
 * newInstance directly and skip the providers.
 */
package valsalio.amooz.feature_shop_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.dataprovider_api.repository.ShopDataProvider;
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider;
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider;

public final class StoreRepositoryImpl_Factory implements Factory<StoreRepositoryImpl> {
  private final Provider<ShopDataProvider> shopApiProvider;

  private final Provider<UserProfileDataProvider> userProfileDataProvider;

  private final Provider<StudentDataProvider> studentDataProvider;

  /**
   * The scope comes from a provider like the other dependencies, so get() neither creates nor owns
   * one; the repository receives whatever scope the provider yields.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public StoreRepositoryImpl_Factory(Provider<ShopDataProvider> shopApiProvider,
      Provider<UserProfileDataProvider> userProfileDataProvider,
      Provider<StudentDataProvider> studentDataProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.shopApiProvider = shopApiProvider;
    this.userProfileDataProvider = userProfileDataProvider;
    this.studentDataProvider = studentDataProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public StoreRepositoryImpl get() {
    // Providers are resolved left to right in constructor argument order, each once per call, and
    // a new repository results every time.
    return newInstance(shopApiProvider.get(), userProfileDataProvider.get(), studentDataProvider.get(), coroutineScopeProvider.get());
  }

  public static StoreRepositoryImpl_Factory create(
      javax.inject.Provider<ShopDataProvider> shopApiProvider,
      javax.inject.Provider<UserProfileDataProvider> userProfileDataProvider,
      javax.inject.Provider<StudentDataProvider> studentDataProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // Each of the four javax.inject providers is wrapped separately before the Dagger-typed
    // constructor runs.
    return new StoreRepositoryImpl_Factory(Providers.asDaggerProvider(shopApiProvider), Providers.asDaggerProvider(userProfileDataProvider), Providers.asDaggerProvider(studentDataProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static StoreRepositoryImpl_Factory create(Provider<ShopDataProvider> shopApiProvider,
      Provider<UserProfileDataProvider> userProfileDataProvider,
      Provider<StudentDataProvider> studentDataProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new StoreRepositoryImpl_Factory(shopApiProvider, userProfileDataProvider, studentDataProvider, coroutineScopeProvider);
  }

  public static StoreRepositoryImpl newInstance(ShopDataProvider shopApi,
      UserProfileDataProvider userProfileData, StudentDataProvider studentData,
      CoroutineScope coroutineScope) {
    return new StoreRepositoryImpl(shopApi, userProfileData, studentData, coroutineScope);
  }
}
