/*
 * Supplies GetLatestStudentFeedUseCase instances to Dagger, assembling each one from twelve
 * dependencies. These are app state read and write use cases, three feed use cases from this
 * package (reactions, and streak status read and delete), two competition use cases, three shop
 * use cases, a registered user use case and a UtilProvider. The factory stores one provider per
 * dependency and resolves none of them until get() runs. Then get() resolves all twelve and hands
 * them to newInstance, the only place that calls the use case constructor. Adding or removing a
 * dependency therefore means updating the fields, the constructor, get(), both create overloads
 * and newInstance in the same order.
 */
package valsalio.amooz.feature_feed_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestMessagesUseCase;
import valsalio.amooz.feature_competition_domain.usecase.IsFriendQuestExpiredUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetStoreProductsUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetTransientConsumptionUseCase;
import valsalio.amooz.feature_shop_domain.usecase.SetBoosterRemainingTimeUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;

public final class GetLatestStudentFeedUseCase_Factory implements Factory<GetLatestStudentFeedUseCase> {
  /**
   * One field per constructor argument, declared in the same order as the newInstance parameters
   * so get() can pass them straight through.
   */
  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  /**
   * Paired with the GetAppStateUseCase provider above; both app state use cases come from the
   * common domain.
   */
  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  /**
   * GetStudentFeedReactionUseCase, GetStreakStatusUseCase and DeleteStreakStatusUseCase need no
   * import because they share this factory's package.
   */
  private final Provider<GetStudentFeedReactionUseCase> getStudentFeedReactionUseCaseProvider;

  /**
   * Comes from the competition domain, as does the IsFriendQuestExpiredUseCase provider further
   * down.
   */
  private final Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider;

  /**
   * The read and delete use cases for streak status are resolved as separate objects, each from
   * its own provider.
   */
  private final Provider<GetStreakStatusUseCase> getStreakStatusUseCaseProvider;

  private final Provider<DeleteStreakStatusUseCase> deleteStreakStatusUseCaseProvider;

  /**
   * First of the three shop domain dependencies; SetBoosterRemainingTimeUseCase and
   * GetStoreProductsUseCase are the other two.
   */
  private final Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider;

  private final Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider;

  private final Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider;

  /**
   * Unlike the other fields, this one holds a provider of UtilProvider itself, so its get()
   * returns the UtilProvider passed as the last argument.
   */
  private final Provider<UtilProvider> utilProvider;

  /**
   * Stores the twelve providers without calling any of them, so building the factory constructs no
   * dependency.
   */
  public GetLatestStudentFeedUseCase_Factory(Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetStudentFeedReactionUseCase> getStudentFeedReactionUseCaseProvider,
      Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider,
      Provider<GetStreakStatusUseCase> getStreakStatusUseCaseProvider,
      Provider<DeleteStreakStatusUseCase> deleteStreakStatusUseCaseProvider,
      Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<UtilProvider> utilProvider) {
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getStudentFeedReactionUseCaseProvider = getStudentFeedReactionUseCaseProvider;
    this.getFriendlyQuestMessagesUseCaseProvider = getFriendlyQuestMessagesUseCaseProvider;
    this.getStreakStatusUseCaseProvider = getStreakStatusUseCaseProvider;
    this.deleteStreakStatusUseCaseProvider = deleteStreakStatusUseCaseProvider;
    this.getTransientConsumptionUseCaseProvider = getTransientConsumptionUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.setBoosterRemainingTimeUseCaseProvider = setBoosterRemainingTimeUseCaseProvider;
    this.isFriendQuestExpiredUseCaseProvider = isFriendQuestExpiredUseCaseProvider;
    this.getStoreProductsUseCaseProvider = getStoreProductsUseCaseProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public GetLatestStudentFeedUseCase get() {
    // Each call resolves all twelve providers again, left to right in field order, and builds a
    // new use case. If any provider throws, the later ones are not asked and no use case is
    // created. Whether two use cases share a dependency object depends on each provider's own
    // scoping.
    return newInstance(getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get(), getStudentFeedReactionUseCaseProvider.get(), getFriendlyQuestMessagesUseCaseProvider.get(), getStreakStatusUseCaseProvider.get(), deleteStreakStatusUseCaseProvider.get(), getTransientConsumptionUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), setBoosterRemainingTimeUseCaseProvider.get(), isFriendQuestExpiredUseCaseProvider.get(), getStoreProductsUseCaseProvider.get(), utilProvider.get());
  }

  /**
   * For callers holding javax.inject providers; each of the twelve is wrapped individually before
   * the shared constructor runs.
   */
  public static GetLatestStudentFeedUseCase_Factory create(
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetStudentFeedReactionUseCase> getStudentFeedReactionUseCaseProvider,
      javax.inject.Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider,
      javax.inject.Provider<GetStreakStatusUseCase> getStreakStatusUseCaseProvider,
      javax.inject.Provider<DeleteStreakStatusUseCase> deleteStreakStatusUseCaseProvider,
      javax.inject.Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider,
      javax.inject.Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider) {
    // The wrapped providers are passed in the declared order, matching the constructor parameters
    // one to one.
    return new GetLatestStudentFeedUseCase_Factory(Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getStudentFeedReactionUseCaseProvider), Providers.asDaggerProvider(getFriendlyQuestMessagesUseCaseProvider), Providers.asDaggerProvider(getStreakStatusUseCaseProvider), Providers.asDaggerProvider(deleteStreakStatusUseCaseProvider), Providers.asDaggerProvider(getTransientConsumptionUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(setBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(isFriendQuestExpiredUseCaseProvider), Providers.asDaggerProvider(getStoreProductsUseCaseProvider), Providers.asDaggerProvider(utilProvider));
  }

  /**
   * For callers that already hold Dagger providers; they are stored unchanged.
   */
  public static GetLatestStudentFeedUseCase_Factory create(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetStudentFeedReactionUseCase> getStudentFeedReactionUseCaseProvider,
      Provider<GetFriendlyQuestMessagesUseCase> getFriendlyQuestMessagesUseCaseProvider,
      Provider<GetStreakStatusUseCase> getStreakStatusUseCaseProvider,
      Provider<DeleteStreakStatusUseCase> deleteStreakStatusUseCaseProvider,
      Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<UtilProvider> utilProvider) {
    // Uses the same argument order as the constructor it calls; this twelve-argument list must
    // stay aligned with the field list above.
    return new GetLatestStudentFeedUseCase_Factory(getAppStateUseCaseProvider, setAppStateUseCaseProvider, getStudentFeedReactionUseCaseProvider, getFriendlyQuestMessagesUseCaseProvider, getStreakStatusUseCaseProvider, deleteStreakStatusUseCaseProvider, getTransientConsumptionUseCaseProvider, getRegisteredUserUseCaseProvider, setBoosterRemainingTimeUseCaseProvider, isFriendQuestExpiredUseCaseProvider, getStoreProductsUseCaseProvider, utilProvider);
  }

  /**
   * Lets code that already holds every dependency build the use case with no providers involved;
   * get() also ends here.
   */
  public static GetLatestStudentFeedUseCase newInstance(GetAppStateUseCase getAppStateUseCase,
      SetAppStateUseCase setAppStateUseCase,
      GetStudentFeedReactionUseCase getStudentFeedReactionUseCase,
      GetFriendlyQuestMessagesUseCase getFriendlyQuestMessagesUseCase,
      GetStreakStatusUseCase getStreakStatusUseCase,
      DeleteStreakStatusUseCase deleteStreakStatusUseCase,
      GetTransientConsumptionUseCase getTransientConsumptionUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase,
      SetBoosterRemainingTimeUseCase setBoosterRemainingTimeUseCase,
      IsFriendQuestExpiredUseCase isFriendQuestExpiredUseCase,
      GetStoreProductsUseCase getStoreProductsUseCase, UtilProvider utilProvider) {
    // All twelve parameter types are distinct, so an argument placed out of order is a compile
    // error rather than a silent binding of the wrong object.
    return new GetLatestStudentFeedUseCase(getAppStateUseCase, setAppStateUseCase, getStudentFeedReactionUseCase, getFriendlyQuestMessagesUseCase, getStreakStatusUseCase, deleteStreakStatusUseCase, getTransientConsumptionUseCase, getRegisteredUserUseCase, setBoosterRemainingTimeUseCase, isFriendQuestExpiredUseCase, getStoreProductsUseCase, utilProvider);
  }
}
