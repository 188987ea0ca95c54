/*
 * Supplies SyncRepositoryImpl for the registration data layer, which depends on six data
 * providers: sync, course, shop, settings, challenges and student. The factory holds one provider
 * per dependency, and get pulls a value from each before delegating to newInstance, which calls
 * the constructor. The create method and the public constructor take the providers in the same
 * fixed order, matching that constructor's parameter order.
 */
package valsalio.amooz.feature_registration_data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider;
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider;
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider;
import valsalio.amooz.dataprovider_api.repository.ShopDataProvider;
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class SyncRepositoryImpl_Factory implements Factory<SyncRepositoryImpl> {
  private final Provider<SyncDataProvider> apiProvider;

  private final Provider<CourseDataProvider> apiCourseProvider;

  private final Provider<ShopDataProvider> apiShopProvider;

  private final Provider<SettingsDataProvider> settProvider;

  private final Provider<ChallengesDataProvider> apiChalProvider;

  private final Provider<StudentDataProvider> apiStuProvider;

  public SyncRepositoryImpl_Factory(Provider<SyncDataProvider> apiProvider,
      Provider<CourseDataProvider> apiCourseProvider, Provider<ShopDataProvider> apiShopProvider,
      Provider<SettingsDataProvider> settProvider,
      Provider<ChallengesDataProvider> apiChalProvider,
      Provider<StudentDataProvider> apiStuProvider) {
    this.apiProvider = apiProvider;
    this.apiCourseProvider = apiCourseProvider;
    this.apiShopProvider = apiShopProvider;
    this.settProvider = settProvider;
    this.apiChalProvider = apiChalProvider;
    this.apiStuProvider = apiStuProvider;
  }

  @Override
  public SyncRepositoryImpl get() {
    // All six providers are queried on every call, in field order from left to right, so if one
    // provider throws, the call stops before the repository is built and the later providers are
    // not asked.
    return newInstance(apiProvider.get(), apiCourseProvider.get(), apiShopProvider.get(), settProvider.get(), apiChalProvider.get(), apiStuProvider.get());
  }

  public static SyncRepositoryImpl_Factory create(Provider<SyncDataProvider> apiProvider,
      Provider<CourseDataProvider> apiCourseProvider, Provider<ShopDataProvider> apiShopProvider,
      Provider<SettingsDataProvider> settProvider,
      Provider<ChallengesDataProvider> apiChalProvider,
      Provider<StudentDataProvider> apiStuProvider) {
    return new SyncRepositoryImpl_Factory(apiProvider, apiCourseProvider, apiShopProvider, settProvider, apiChalProvider, apiStuProvider);
  }

  /**
   * Takes already built dependencies in the same order as the constructor, for callers that manage
   * the objects themselves.
   */
  public static SyncRepositoryImpl newInstance(SyncDataProvider apiProvider,
      CourseDataProvider apiCourseProvider, ShopDataProvider apiShopProvider,
      SettingsDataProvider settProvider, ChallengesDataProvider apiChalProvider,
      StudentDataProvider apiStuProvider) {
    return new SyncRepositoryImpl(apiProvider, apiCourseProvider, apiShopProvider, settProvider, apiChalProvider, apiStuProvider);
  }
}
