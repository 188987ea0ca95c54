/*
 * Builds RewardRepositoryImpl objects for Dagger from three data-provider dependencies: student,
 * challenges and user profile. The providers are stored at construction and resolved only when get
 * runs. get passes their values to newInstance in constructor order. The create overloads accept
 * either Dagger or javax.inject providers and adapt the latter.
 */
package valsalio.amooz.feature_reward_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider;
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider;
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider;

public final class RewardRepositoryImpl_Factory implements Factory<RewardRepositoryImpl> {
  private final Provider<StudentDataProvider> studentApiProvider;

  private final Provider<ChallengesDataProvider> challengesApiProvider;

  private final Provider<UserProfileDataProvider> apiUserProvider;

  public RewardRepositoryImpl_Factory(Provider<StudentDataProvider> studentApiProvider,
      Provider<ChallengesDataProvider> challengesApiProvider,
      Provider<UserProfileDataProvider> apiUserProvider) {
    this.studentApiProvider = studentApiProvider;
    this.challengesApiProvider = challengesApiProvider;
    this.apiUserProvider = apiUserProvider;
  }

  @Override
  public RewardRepositoryImpl get() {
    // Each call constructs a new RewardRepositoryImpl. Whether the three dependencies are shared
    // between calls depends on how their providers are bound.
    return newInstance(studentApiProvider.get(), challengesApiProvider.get(), apiUserProvider.get());
  }

  public static RewardRepositoryImpl_Factory create(
      javax.inject.Provider<StudentDataProvider> studentApiProvider,
      javax.inject.Provider<ChallengesDataProvider> challengesApiProvider,
      javax.inject.Provider<UserProfileDataProvider> apiUserProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, because the constructor
    // only takes Dagger's Provider type.
    return new RewardRepositoryImpl_Factory(Providers.asDaggerProvider(studentApiProvider), Providers.asDaggerProvider(challengesApiProvider), Providers.asDaggerProvider(apiUserProvider));
  }

  public static RewardRepositoryImpl_Factory create(
      Provider<StudentDataProvider> studentApiProvider,
      Provider<ChallengesDataProvider> challengesApiProvider,
      Provider<UserProfileDataProvider> apiUserProvider) {
    return new RewardRepositoryImpl_Factory(studentApiProvider, challengesApiProvider, apiUserProvider);
  }

  /**
   * The argument order must match the RewardRepositoryImpl constructor: student, then challenges,
   * then user profile.
   */
  public static RewardRepositoryImpl newInstance(StudentDataProvider studentApi,
      ChallengesDataProvider challengesApi, UserProfileDataProvider apiUser) {
    return new RewardRepositoryImpl(studentApi, challengesApi, apiUser);
  }
}
