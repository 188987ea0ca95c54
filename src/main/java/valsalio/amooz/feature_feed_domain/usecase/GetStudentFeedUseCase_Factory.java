/*
 * Assembles a GetStudentFeedUseCase for Dagger from nine dependencies: the feed repository, a
 * UtilProvider, and seven use cases from the competition, shop and student domains. Each
 * dependency is held as a provider, and get() resolves all nine at call time and passes them to
 * newInstance, which forwards them unchanged to the use case constructor. The two create overloads
 * differ only in the provider type they accept, and both end in the same constructor. The
 * parameter order is the same in constructor, create, get and newInstance; because all nine types
 * differ, a misordered argument fails to compile instead of silently swapping values.
 */
package valsalio.amooz.feature_feed_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.feature_competition_domain.usecase.GetChallengeItemsUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestListUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestMessagesUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetLeaguesUseCase;
import valsalio.amooz.feature_feed_domain.repository.FeedRepository;
import valsalio.amooz.feature_shop_domain.usecase.GetPurchasableUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentAchievementsUseCase;

public final class GetStudentFeedUseCase_Factory implements Factory<GetStudentFeedUseCase> {
  /**
   * Providers are stored rather than the objects themselves, so nothing is resolved until get()
   * runs.
   */
  private final Provider<FeedRepository> repoProvider;

  /**
   * UtilProvider is a dependency type, not a Dagger provider; this field is a provider of it,
   * which is why the names look alike.
   */
  private final Provider<UtilProvider> utilProvider;

  private final Provider<GetStudentAchievementsUseCase> getStudentAchievementsUseCaseProvider;

  private final Provider<GetChallengeItemsUseCase> getChallengeItemsUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider;

  private final Provider<GetLeaguesUseCase> getLeaguesUseCaseProvider;

  private final Provider<GetPurchasableUseCase> getPurchasableUseCaseProvider;

  private final Provider<GetFriendlyQuestListUseCase> getFriendlyQuestListUseCaseProvider;

  /**
   * Only stores the nine providers and calls none of them, so building the factory creates no
   * repository or use case.
   */
  public GetStudentFeedUseCase_Factory(Provider<FeedRepository> repoProvider,
      Provider<UtilProvider> utilProvider,
      Provider<GetStudentAchievementsUseCase> getStudentAchievementsUseCaseProvider,
      Provider<GetChallengeItemsUseCase> getChallengeItemsUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider,
      Provider<GetLeaguesUseCase> getLeaguesUseCaseProvider,
      Provider<GetPurchasableUseCase> getPurchasableUseCaseProvider,
      Provider<GetFriendlyQuestListUseCase> getFriendlyQuestListUseCaseProvider) {
    // The providers are kept as given with no null check, so a null provider only shows up as a
    // NullPointerException when get() calls it.
    this.repoProvider = repoProvider;
    this.utilProvider = utilProvider;
    this.getStudentAchievementsUseCaseProvider = getStudentAchievementsUseCaseProvider;
    this.getChallengeItemsUseCaseProvider = getChallengeItemsUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.getFriendlyQuestMessagesUseCaseProvider = getFriendlyQuestMessagesUseCaseProvider;
    this.getLeaguesUseCaseProvider = getLeaguesUseCaseProvider;
    this.getPurchasableUseCaseProvider = getPurchasableUseCaseProvider;
    this.getFriendlyQuestListUseCaseProvider = getFriendlyQuestListUseCaseProvider;
  }

  @Override
  public GetStudentFeedUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order, from the repository to the friendly quest list; if one throws, the providers after it
    // are not called and no use case is built.
    return newInstance(repoProvider.get(), utilProvider.get(), getStudentAchievementsUseCaseProvider.get(), getChallengeItemsUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), getFriendlyQuestMessagesUseCaseProvider.get(), getLeaguesUseCaseProvider.get(), getPurchasableUseCaseProvider.get(), getFriendlyQuestListUseCaseProvider.get());
  }

  /**
   * Overload for javax.inject providers: each of the nine is wrapped with
   * Providers.asDaggerProvider before it reaches the constructor, so the fields always hold the
   * Dagger provider type.
   */
  public static GetStudentFeedUseCase_Factory create(
      javax.inject.Provider<FeedRepository> repoProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<GetStudentAchievementsUseCase> getStudentAchievementsUseCaseProvider,
      javax.inject.Provider<GetChallengeItemsUseCase> getChallengeItemsUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider,
      javax.inject.Provider<GetLeaguesUseCase> getLeaguesUseCaseProvider,
      javax.inject.Provider<GetPurchasableUseCase> getPurchasableUseCaseProvider,
      javax.inject.Provider<GetFriendlyQuestListUseCase> getFriendlyQuestListUseCaseProvider) {
    return new GetStudentFeedUseCase_Factory(Providers.asDaggerProvider(repoProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(getStudentAchievementsUseCaseProvider), Providers.asDaggerProvider(getChallengeItemsUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(getFriendlyQuestMessagesUseCaseProvider), Providers.asDaggerProvider(getLeaguesUseCaseProvider), Providers.asDaggerProvider(getPurchasableUseCaseProvider), Providers.asDaggerProvider(getFriendlyQuestListUseCaseProvider));
  }

  /**
   * Overload for providers that already have the Dagger type; they pass through unwrapped.
   */
  public static GetStudentFeedUseCase_Factory create(Provider<FeedRepository> repoProvider,
      Provider<UtilProvider> utilProvider,
      Provider<GetStudentAchievementsUseCase> getStudentAchievementsUseCaseProvider,
      Provider<GetChallengeItemsUseCase> getChallengeItemsUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider,
      Provider<GetLeaguesUseCase> getLeaguesUseCaseProvider,
      Provider<GetPurchasableUseCase> getPurchasableUseCaseProvider,
      Provider<GetFriendlyQuestListUseCase> getFriendlyQuestListUseCaseProvider) {
    return new GetStudentFeedUseCase_Factory(repoProvider, utilProvider, getStudentAchievementsUseCaseProvider, getChallengeItemsUseCaseProvider, getRegisteredUserUseCaseProvider, getFriendlyQuestMessagesUseCaseProvider, getLeaguesUseCaseProvider, getPurchasableUseCaseProvider, getFriendlyQuestListUseCaseProvider);
  }

  /**
   * Builds the use case directly from resolved objects with no provider lookups; get() delegates
   * here, so both paths construct it the same way.
   */
  public static GetStudentFeedUseCase newInstance(FeedRepository repo, UtilProvider utilProvider,
      GetStudentAchievementsUseCase getStudentAchievementsUseCase,
      GetChallengeItemsUseCase getChallengeItemsUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase,
      GetFriendlyQuestMessagesUseCase getFriendlyQuestMessagesUseCase,
      GetLeaguesUseCase getLeaguesUseCase, GetPurchasableUseCase getPurchasableUseCase,
      GetFriendlyQuestListUseCase getFriendlyQuestListUseCase) {
    return new GetStudentFeedUseCase(repo, utilProvider, getStudentAchievementsUseCase, getChallengeItemsUseCase, getRegisteredUserUseCase, getFriendlyQuestMessagesUseCase, getLeaguesUseCase, getPurchasableUseCase, getFriendlyQuestListUseCase);
  }
}
