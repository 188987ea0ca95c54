/*
 * Builds LeitnerViewModel objects in two stages from fourteen stored providers. First, get() pulls
 * thirteen values and passes them to newInstance, which calls the constructor. These are the
 * Leitner word, state, sorting, review, experience and transfer use cases, the shop and purchase
 * checks, the pronunciation player and the resource provider. It then fetches the network
 * connectivity observer and sets it on the finished object through BaseViewModel_MembersInjector,
 * so that one dependency arrives after construction rather than through the constructor. The
 * create overloads differ only in whether they accept javax.inject providers, which they wrap
 * first.
 */
package valsalio.amooz.feature_leitner.screen.leitner;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_leitner.usecase.GetLeitnerReviewStateUseCase;
import valsalio.amooz.feature_leitner.usecase.SortLeitnerListUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.AddLeitnerExperienceUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerWordsFlowUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetNonExistsLexemeDefinitionsUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetTransferLexemesStatusUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.TransferLexemeInBackgroundUseCase;
import valsalio.amooz.feature_shared_domain.PronunciationPlayer;
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase;
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase;

/**
 * Implements Dagger's Factory, so the graph calls get() whenever a LeitnerViewModel is requested
 * through this binding.
 */
public final class LeitnerViewModel_Factory implements Factory<LeitnerViewModel> {
  /**
   * Each field keeps a provider rather than a value, so nothing is resolved until get() runs, and
   * every get() resolves all fourteen again.
   */
  private final Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider;

  private final Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider;

  private final Provider<SortLeitnerListUseCase> sortLeitnerListUseCaseProvider;

  private final Provider<GetLeitnerReviewStateUseCase> getLeitnerReviewStateUseCaseProvider;

  private final Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider;

  private final Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider;

  private final Provider<TransferLexemeInBackgroundUseCase> transferLexemeInBackgroundUseCaseProvider;

  private final Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider;

  private final Provider<GetNonExistsLexemeDefinitionsUseCase> getNonExistsLexemeDefinitionsUseCaseProvider;

  private final Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider;

  private final Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider;

  /**
   * Supplies the pronunciation player, passed as the twelfth constructor argument.
   */
  private final Provider<PronunciationPlayer> pronunciationPlayerProvider;

  /**
   * Holds the Provider of the ResourceProvider type; its value is the thirteenth and last
   * constructor argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * This is the only provider not passed to the constructor; get() reads it after construction to
   * inject the observer into the base view model's members.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers dependency
   * creation. Both create overloads follow this parameter order.
   */
  public LeitnerViewModel_Factory(
      Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<SortLeitnerListUseCase> sortLeitnerListUseCaseProvider,
      Provider<GetLeitnerReviewStateUseCase> getLeitnerReviewStateUseCaseProvider,
      Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider,
      Provider<TransferLexemeInBackgroundUseCase> transferLexemeInBackgroundUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetNonExistsLexemeDefinitionsUseCase> getNonExistsLexemeDefinitionsUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<PronunciationPlayer> pronunciationPlayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getLeitnerWordsFlowUseCaseProvider = getLeitnerWordsFlowUseCaseProvider;
    this.setLexemeStateUseCaseProvider = setLexemeStateUseCaseProvider;
    this.sortLeitnerListUseCaseProvider = sortLeitnerListUseCaseProvider;
    this.getLeitnerReviewStateUseCaseProvider = getLeitnerReviewStateUseCaseProvider;
    this.addLeitnerExperienceUseCaseProvider = addLeitnerExperienceUseCaseProvider;
    this.getTransferLexemesStatusUseCaseProvider = getTransferLexemesStatusUseCaseProvider;
    this.transferLexemeInBackgroundUseCaseProvider = transferLexemeInBackgroundUseCaseProvider;
    this.doIHaveProductUseCaseProvider = doIHaveProductUseCaseProvider;
    this.getNonExistsLexemeDefinitionsUseCaseProvider = getNonExistsLexemeDefinitionsUseCaseProvider;
    this.getSubscriptionProductUseCaseProvider = getSubscriptionProductUseCaseProvider;
    this.isDirectPurchaseSafeUseCaseProvider = isDirectPurchaseSafeUseCaseProvider;
    this.pronunciationPlayerProvider = pronunciationPlayerProvider;
    this.resourceProvider = resourceProvider;
    // These assignments only store the providers; a provider is first called inside get(), so a
    // problem with one shows up then, not here.
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public LeitnerViewModel get() {
    // The thirteen get() calls run left to right before the view model exists; if any provider
    // throws, no view model is built and the later providers are not asked. Positions must match
    // the LeitnerViewModel constructor, and since every type here differs, a swap fails to
    // compile.
    LeitnerViewModel instance = newInstance(getLeitnerWordsFlowUseCaseProvider.get(), setLexemeStateUseCaseProvider.get(), sortLeitnerListUseCaseProvider.get(), getLeitnerReviewStateUseCaseProvider.get(), addLeitnerExperienceUseCaseProvider.get(), getTransferLexemesStatusUseCaseProvider.get(), transferLexemeInBackgroundUseCaseProvider.get(), doIHaveProductUseCaseProvider.get(), getNonExistsLexemeDefinitionsUseCaseProvider.get(), getSubscriptionProductUseCaseProvider.get(), isDirectPurchaseSafeUseCaseProvider.get(), pronunciationPlayerProvider.get(), resourceProvider.get());
    // Member injection happens only after the constructor has returned, so code inside the
    // LeitnerViewModel constructor cannot see the connectivity observer. Without this line, every
    // view model this factory returns would never receive the observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // The returned object is new on every call, and this factory keeps no reference to it.
    return instance;
  }

  /**
   * Entry point for callers that hold javax.inject providers; each one is wrapped before the
   * factory is built.
   */
  public static LeitnerViewModel_Factory create(
      javax.inject.Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      javax.inject.Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      javax.inject.Provider<SortLeitnerListUseCase> sortLeitnerListUseCaseProvider,
      javax.inject.Provider<GetLeitnerReviewStateUseCase> getLeitnerReviewStateUseCaseProvider,
      javax.inject.Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      javax.inject.Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider,
      javax.inject.Provider<TransferLexemeInBackgroundUseCase> transferLexemeInBackgroundUseCaseProvider,
      javax.inject.Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      javax.inject.Provider<GetNonExistsLexemeDefinitionsUseCase> getNonExistsLexemeDefinitionsUseCaseProvider,
      javax.inject.Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      javax.inject.Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      javax.inject.Provider<PronunciationPlayer> pronunciationPlayerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The wrapped providers go to the constructor in the same order as the parameters, which is
    // also the order in which get() later reads them.
    return new LeitnerViewModel_Factory(Providers.asDaggerProvider(getLeitnerWordsFlowUseCaseProvider), Providers.asDaggerProvider(setLexemeStateUseCaseProvider), Providers.asDaggerProvider(sortLeitnerListUseCaseProvider), Providers.asDaggerProvider(getLeitnerReviewStateUseCaseProvider), Providers.asDaggerProvider(addLeitnerExperienceUseCaseProvider), Providers.asDaggerProvider(getTransferLexemesStatusUseCaseProvider), Providers.asDaggerProvider(transferLexemeInBackgroundUseCaseProvider), Providers.asDaggerProvider(doIHaveProductUseCaseProvider), Providers.asDaggerProvider(getNonExistsLexemeDefinitionsUseCaseProvider), Providers.asDaggerProvider(getSubscriptionProductUseCaseProvider), Providers.asDaggerProvider(isDirectPurchaseSafeUseCaseProvider), Providers.asDaggerProvider(pronunciationPlayerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Same as the overload above, for callers that already hold Dagger's Provider type, so no
   * wrapping is needed.
   */
  public static LeitnerViewModel_Factory create(
      Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<SortLeitnerListUseCase> sortLeitnerListUseCaseProvider,
      Provider<GetLeitnerReviewStateUseCase> getLeitnerReviewStateUseCaseProvider,
      Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider,
      Provider<TransferLexemeInBackgroundUseCase> transferLexemeInBackgroundUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetNonExistsLexemeDefinitionsUseCase> getNonExistsLexemeDefinitionsUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<PronunciationPlayer> pronunciationPlayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Passes the providers through unchanged, in constructor order.
    return new LeitnerViewModel_Factory(getLeitnerWordsFlowUseCaseProvider, setLexemeStateUseCaseProvider, sortLeitnerListUseCaseProvider, getLeitnerReviewStateUseCaseProvider, addLeitnerExperienceUseCaseProvider, getTransferLexemesStatusUseCaseProvider, transferLexemeInBackgroundUseCaseProvider, doIHaveProductUseCaseProvider, getNonExistsLexemeDefinitionsUseCaseProvider, getSubscriptionProductUseCaseProvider, isDirectPurchaseSafeUseCaseProvider, pronunciationPlayerProvider, resourceProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds a view model from ready values. Unlike get(), it does not inject the network
   * connectivity observer, so a view model made only through this method lacks that member until
   * something injects it.
   */
  public static LeitnerViewModel newInstance(GetLeitnerWordsFlowUseCase getLeitnerWordsFlowUseCase,
      SetLexemeStateUseCase setLexemeStateUseCase,
      SortLeitnerListUseCase sortLeitnerListUseCase,
      GetLeitnerReviewStateUseCase getLeitnerReviewStateUseCase,
      AddLeitnerExperienceUseCase addLeitnerExperienceUseCase,
      GetTransferLexemesStatusUseCase getTransferLexemesStatusUseCase,
      TransferLexemeInBackgroundUseCase transferLexemeInBackgroundUseCase,
      DoIHaveProductUseCase doIHaveProductUseCase,
      GetNonExistsLexemeDefinitionsUseCase getNonExistsLexemeDefinitionsUseCase,
      GetSubscriptionProductUseCase getSubscriptionProductUseCase,
      IsDirectPurchaseSafeUseCase isDirectPurchaseSafeUseCase, PronunciationPlayer pronunciationPlayer,
      ResourceProvider resourceProvider) {
    // Thirteen arguments in the same order as the parameters; the connectivity observer is absent
    // because it is set through member injection instead.
    return new LeitnerViewModel(getLeitnerWordsFlowUseCase, setLexemeStateUseCase, sortLeitnerListUseCase, getLeitnerReviewStateUseCase, addLeitnerExperienceUseCase, getTransferLexemesStatusUseCase, transferLexemeInBackgroundUseCase, doIHaveProductUseCase, getNonExistsLexemeDefinitionsUseCase, getSubscriptionProductUseCase, isDirectPurchaseSafeUseCase, pronunciationPlayer, resourceProvider);
  }
}
