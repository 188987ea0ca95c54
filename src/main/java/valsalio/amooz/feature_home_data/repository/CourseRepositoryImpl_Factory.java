/*
 * Builds CourseRepositoryImpl objects from seven dependencies, each looked up through its own
 * provider only when get() runs. The two static create overloads differ only in the provider type
 * they accept. The javax.inject overload wraps each argument with Providers.asDaggerProvider, and
 * both then reach the same constructor. get() hands the resolved values to the static newInstance,
 * which is the single place the repository is constructed. The only state is the seven final
 * provider references fixed at construction.
 */
package valsalio.amooz.feature_home_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider;
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider;
import valsalio.amooz.dataprovider_api.repository.ShopDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;
import valsalio.amooz.feature_home_domain.repository.ProgressRepository;
import valsalio.amooz.feature_shop_domain.repository.StoreRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CourseRepositoryImpl_Factory implements Factory<CourseRepositoryImpl> {
  // Fields follow the constructor's parameter order exactly. get() reads them in that order, so
  // adding a dependency means keeping the field, the constructor, both create overloads and
  // newInstance aligned.
  private final Provider<CourseDataProvider> courseApiProvider;

  private final Provider<SyncDataProvider> syncApiProvider;

  private final Provider<ShopDataProvider> shopApiProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<AppStateDataProvider> appStateDataProvider;

  private final Provider<ProgressRepository> courseProgressRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  // Stores the providers without calling them, so building the factory resolves no dependency.
  public CourseRepositoryImpl_Factory(Provider<CourseDataProvider> courseApiProvider,
      Provider<SyncDataProvider> syncApiProvider, Provider<ShopDataProvider> shopApiProvider,
      Provider<UtilProvider> utilProvider, Provider<AppStateDataProvider> appStateDataProvider,
      Provider<ProgressRepository> courseProgressRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    this.courseApiProvider = courseApiProvider;
    this.syncApiProvider = syncApiProvider;
    this.shopApiProvider = shopApiProvider;
    this.utilProvider = utilProvider;
    this.appStateDataProvider = appStateDataProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public CourseRepositoryImpl get() {
    // Every call asks all seven providers for a value and constructs a fresh CourseRepositoryImpl,
    // so this class never hands out the same repository twice. Whether the dependencies themselves
    // are shared depends entirely on the providers supplied.
    return newInstance(courseApiProvider.get(), syncApiProvider.get(), shopApiProvider.get(), utilProvider.get(), appStateDataProvider.get(), courseProgressRepositoryProvider.get(), storeRepositoryProvider.get());
  }

  public static CourseRepositoryImpl_Factory create(
      javax.inject.Provider<CourseDataProvider> courseApiProvider,
      javax.inject.Provider<SyncDataProvider> syncApiProvider,
      javax.inject.Provider<ShopDataProvider> shopApiProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<AppStateDataProvider> appStateDataProvider,
      javax.inject.Provider<ProgressRepository> courseProgressRepositoryProvider,
      javax.inject.Provider<StoreRepository> storeRepositoryProvider) {
    // Each javax.inject.Provider is adapted to the dagger.internal.Provider type the fields
    // require. The positional order must stay identical to the constructor's.
    return new CourseRepositoryImpl_Factory(Providers.asDaggerProvider(courseApiProvider), Providers.asDaggerProvider(syncApiProvider), Providers.asDaggerProvider(shopApiProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(appStateDataProvider), Providers.asDaggerProvider(courseProgressRepositoryProvider), Providers.asDaggerProvider(storeRepositoryProvider));
  }

  public static CourseRepositoryImpl_Factory create(Provider<CourseDataProvider> courseApiProvider,
      Provider<SyncDataProvider> syncApiProvider, Provider<ShopDataProvider> shopApiProvider,
      Provider<UtilProvider> utilProvider, Provider<AppStateDataProvider> appStateDataProvider,
      Provider<ProgressRepository> courseProgressRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    return new CourseRepositoryImpl_Factory(courseApiProvider, syncApiProvider, shopApiProvider, utilProvider, appStateDataProvider, courseProgressRepositoryProvider, storeRepositoryProvider);
  }

  // Maps courseApi, syncApi, shopApi, util, appStateData, courseProgressRepository and
  // storeRepository positionally into CourseRepositoryImpl. It can be called directly by code that
  // already holds all seven values.
  public static CourseRepositoryImpl newInstance(CourseDataProvider courseApi,
      SyncDataProvider syncApi, ShopDataProvider shopApi, UtilProvider util,
      AppStateDataProvider appStateData, ProgressRepository courseProgressRepository,
      StoreRepository storeRepository) {
    return new CourseRepositoryImpl(courseApi, syncApi, shopApi, util, appStateData, courseProgressRepository, storeRepository);
  }
}
