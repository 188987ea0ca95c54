/*
 * Gives Dagger ChallengeRepositoryImpl instances. On every get it reads the two stored providers
 * and hands their values to the repository constructor, the challenges data source first and the
 * date source second.
 */
package valsalio.amooz.feature_competition_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider;
import valsalio.amooz.dataprovider_api.repository.DateProvider;

public final class ChallengeRepositoryImpl_Factory implements Factory<ChallengeRepositoryImpl> {
  private final Provider<ChallengesDataProvider> apiChallengeProvider;

  private final Provider<DateProvider> dateProvider;

  public ChallengeRepositoryImpl_Factory(Provider<ChallengesDataProvider> apiChallengeProvider,
      Provider<DateProvider> dateProvider) {
    this.apiChallengeProvider = apiChallengeProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public ChallengeRepositoryImpl get() {
    // A fresh repository is constructed on each call because newInstance always uses new. The
    // challenges provider is queried before the date provider, and if it throws, the date provider
    // is never asked.
    return newInstance(apiChallengeProvider.get(), dateProvider.get());
  }

  public static ChallengeRepositoryImpl_Factory create(
      javax.inject.Provider<ChallengesDataProvider> apiChallengeProvider,
      javax.inject.Provider<DateProvider> dateProvider) {
    // Each javax.inject provider is converted with Providers.asDaggerProvider, so both create
    // overloads store the same Provider type.
    return new ChallengeRepositoryImpl_Factory(Providers.asDaggerProvider(apiChallengeProvider), Providers.asDaggerProvider(dateProvider));
  }

  public static ChallengeRepositoryImpl_Factory create(
      Provider<ChallengesDataProvider> apiChallengeProvider, Provider<DateProvider> dateProvider) {
    return new ChallengeRepositoryImpl_Factory(apiChallengeProvider, dateProvider);
  }

  /**
   * The parameter names differ from the field names, but the order still matches the constructor:
   * challenges source, then date.
   */
  public static ChallengeRepositoryImpl newInstance(ChallengesDataProvider apiChallenge,
      DateProvider date) {
    return new ChallengeRepositoryImpl(apiChallenge, date);
  }
}
