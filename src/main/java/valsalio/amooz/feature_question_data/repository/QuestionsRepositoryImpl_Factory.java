/*
 * Builds QuestionsRepositoryImpl objects for Dagger's object graph from eight dependency
 * providers. The providers are stored once at construction, and nothing is resolved until get().
 * Each get() asks every provider for a value in constructor-argument order and hands the results
 * to newInstance, which calls the repository constructor. Whether callers end up with one
 * repository or many depends on the providers passed in and on how the graph wraps this factory,
 * not on anything here. The two create overloads differ only in which provider interface they
 * accept.
 */
package valsalio.amooz.feature_question_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.AppSettingsRepository;
import valsalio.amooz.common_domain.api.AppStateRepository;
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider;
import valsalio.amooz.dataprovider_api.repository.DateProvider;
import valsalio.amooz.dataprovider_api.repository.OnboardingDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;
import valsalio.amooz.feature_question_domain.Quiz;

public final class QuestionsRepositoryImpl_Factory implements Factory<QuestionsRepositoryImpl> {
  /**
   * Supplies the CourseDataProvider that becomes the repository's first constructor argument; each
   * of the eight fields feeds exactly one constructor parameter, in the same order as declared
   * here.
   */
  private final Provider<CourseDataProvider> apiProvider;

  private final Provider<Quiz> quizProvider;

  private final Provider<SyncDataProvider> syncProvider;

  private final Provider<OnboardingDataProvider> onboardingApiProvider;

  private final Provider<AppSettingsRepository> settProvider;

  private final Provider<AppStateRepository> appStateProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<UtilProvider> utilProvider;

  /**
   * Only keeps references to the providers without calling them, so building the factory never
   * triggers construction of any dependency; resolution is deferred to get().
   */
  public QuestionsRepositoryImpl_Factory(Provider<CourseDataProvider> apiProvider,
      Provider<Quiz> quizProvider, Provider<SyncDataProvider> syncProvider,
      Provider<OnboardingDataProvider> onboardingApiProvider,
      Provider<AppSettingsRepository> settProvider, Provider<AppStateRepository> appStateProvider,
      Provider<DateProvider> dateProvider, Provider<UtilProvider> utilProvider) {
    this.apiProvider = apiProvider;
    this.quizProvider = quizProvider;
    this.syncProvider = syncProvider;
    this.onboardingApiProvider = onboardingApiProvider;
    this.settProvider = settProvider;
    this.appStateProvider = appStateProvider;
    this.dateProvider = dateProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public QuestionsRepositoryImpl get() {
    // Calls get() on all eight providers on every invocation, left to right, so an unscoped
    // provider yields fresh dependencies each time; if any provider throws, the remaining ones are
    // not called and no repository is created.
    return newInstance(apiProvider.get(), quizProvider.get(), syncProvider.get(), onboardingApiProvider.get(), settProvider.get(), appStateProvider.get(), dateProvider.get(), utilProvider.get());
  }

  /**
   * Adapts standard javax.inject providers to Dagger's Provider type with
   * Providers.asDaggerProvider, so graphs that hold the standard interface can still build this
   * factory; the result behaves like the overload below.
   */
  public static QuestionsRepositoryImpl_Factory create(
      javax.inject.Provider<CourseDataProvider> apiProvider,
      javax.inject.Provider<Quiz> quizProvider,
      javax.inject.Provider<SyncDataProvider> syncProvider,
      javax.inject.Provider<OnboardingDataProvider> onboardingApiProvider,
      javax.inject.Provider<AppSettingsRepository> settProvider,
      javax.inject.Provider<AppStateRepository> appStateProvider,
      javax.inject.Provider<DateProvider> dateProvider,
      javax.inject.Provider<UtilProvider> utilProvider) {
    return new QuestionsRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(quizProvider), Providers.asDaggerProvider(syncProvider), Providers.asDaggerProvider(onboardingApiProvider), Providers.asDaggerProvider(settProvider), Providers.asDaggerProvider(appStateProvider), Providers.asDaggerProvider(dateProvider), Providers.asDaggerProvider(utilProvider));
  }

  public static QuestionsRepositoryImpl_Factory create(Provider<CourseDataProvider> apiProvider,
      Provider<Quiz> quizProvider, Provider<SyncDataProvider> syncProvider,
      Provider<OnboardingDataProvider> onboardingApiProvider,
      Provider<AppSettingsRepository> settProvider, Provider<AppStateRepository> appStateProvider,
      Provider<DateProvider> dateProvider, Provider<UtilProvider> utilProvider) {
    return new QuestionsRepositoryImpl_Factory(apiProvider, quizProvider, syncProvider, onboardingApiProvider, settProvider, appStateProvider, dateProvider, utilProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them unchanged to the repository
   * constructor; no null checks happen here, so any validation is left to QuestionsRepositoryImpl.
   */
  public static QuestionsRepositoryImpl newInstance(CourseDataProvider apiProvider, Quiz quiz,
      SyncDataProvider syncProvider, OnboardingDataProvider onboardingApiProvider,
      AppSettingsRepository sett, AppStateRepository appState, DateProvider dateProvider,
      UtilProvider utilProvider) {
    return new QuestionsRepositoryImpl(apiProvider, quiz, syncProvider, onboardingApiProvider, sett, appState, dateProvider, utilProvider);
  }
}
