/*
 * Hands SharedModule's providePronunciationPlayer to Dagger as a Factory of PronunciationPlayer.
 * On each get call it collects four inputs from separate providers: the Application, a
 * MediaController, the Leitner-setting use case and the lexeme pronunciation file path use case.
 * It passes them to the module method in that order and rejects a null result. The MediaController
 * is the type the ProvideMediaHandler2 factory returns, so in the shared module's types the chain
 * runs from DownloadManager to MediaUriDetector to MediaController to this player.
 */
package valsalio.amooz.feature_shared.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerSettingUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemePronunciationFilePathUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shared_domain.PronunciationPlayer;

public final class SharedModule_ProvidePronunciationPlayerFactory implements Factory<PronunciationPlayer> {
  private final Provider<Application> appProvider;

  /**
   * Holds the provider for the playback controller; this factory only forwards it to the module
   * method and never calls it directly.
   */
  private final Provider<MediaController> mediaControllerProvider;

  /**
   * Provider of the use case that reads Leitner settings; like the other fields, it is queried
   * only inside get.
   */
  private final Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider;

  private final Provider<GetLexemePronunciationFilePathUseCase> getLexemePronunciationFilePathUseCaseProvider;

  public SharedModule_ProvidePronunciationPlayerFactory(Provider<Application> appProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      Provider<GetLexemePronunciationFilePathUseCase> getLexemePronunciationFilePathUseCaseProvider) {
    this.appProvider = appProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.getLeitnerSettingUseCaseProvider = getLeitnerSettingUseCaseProvider;
    this.getLexemePronunciationFilePathUseCaseProvider = getLexemePronunciationFilePathUseCaseProvider;
  }

  /**
   * Builds nothing until asked; every dependency is fetched at this point.
   */
  @Override
  public PronunciationPlayer get() {
    // The four providers are called left to right on each invocation, so a player is assembled
    // from whatever each provider returns at that moment; caching, if any, lives in the providers
    // or in the binding's scope.
    return providePronunciationPlayer(appProvider.get(), mediaControllerProvider.get(), getLeitnerSettingUseCaseProvider.get(), getLexemePronunciationFilePathUseCaseProvider.get());
  }

  public static SharedModule_ProvidePronunciationPlayerFactory create(
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<MediaController> mediaControllerProvider,
      javax.inject.Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      javax.inject.Provider<GetLexemePronunciationFilePathUseCase> getLexemePronunciationFilePathUseCaseProvider) {
    // All four javax.inject providers are wrapped individually, so a caller using the older
    // provider type gets the same behaviour as the overload below.
    return new SharedModule_ProvidePronunciationPlayerFactory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(mediaControllerProvider), Providers.asDaggerProvider(getLeitnerSettingUseCaseProvider), Providers.asDaggerProvider(getLexemePronunciationFilePathUseCaseProvider));
  }

  public static SharedModule_ProvidePronunciationPlayerFactory create(
      Provider<Application> appProvider, Provider<MediaController> mediaControllerProvider,
      Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      Provider<GetLexemePronunciationFilePathUseCase> getLexemePronunciationFilePathUseCaseProvider) {
    return new SharedModule_ProvidePronunciationPlayerFactory(appProvider, mediaControllerProvider, getLeitnerSettingUseCaseProvider, getLexemePronunciationFilePathUseCaseProvider);
  }

  public static PronunciationPlayer providePronunciationPlayer(Application app,
      MediaController mediaController, GetLeitnerSettingUseCase getLeitnerSettingUseCase,
      GetLexemePronunciationFilePathUseCase getLexemePronunciationFilePathUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injection sites can rely on receiving a non-null PronunciationPlayer.
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.providePronunciationPlayer(app, mediaController, getLeitnerSettingUseCase, getLexemePronunciationFilePathUseCase));
  }
}
