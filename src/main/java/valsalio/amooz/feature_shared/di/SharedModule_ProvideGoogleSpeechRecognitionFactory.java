/*
 * Wraps SharedModule's provideGoogleSpeechRecognition as a Dagger Factory of SpeechRecognition.
 * Each get call reads an Application and a UtilProvider from the stored providers and forwards
 * them to the module method. The returned value is checked for null. It yields the same type as
 * the dialog speech recognition factory in this package, but that one takes an ActivityProvider in
 * place of the UtilProvider.
 */
package valsalio.amooz.feature_shared.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.feature_shared_domain.SpeechRecognition;

public final class SharedModule_ProvideGoogleSpeechRecognitionFactory implements Factory<SpeechRecognition> {
  private final Provider<Application> appProvider;

  private final Provider<UtilProvider> utilProvider;

  public SharedModule_ProvideGoogleSpeechRecognitionFactory(Provider<Application> appProvider,
      Provider<UtilProvider> utilProvider) {
    this.appProvider = appProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public SpeechRecognition get() {
    // Both providers are queried at call time, so how many recognizers exist is decided by the
    // module method and how this binding is scoped.
    return provideGoogleSpeechRecognition(appProvider.get(), utilProvider.get());
  }

  public static SharedModule_ProvideGoogleSpeechRecognitionFactory create(
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<UtilProvider> utilProvider) {
    // Adapts each javax.inject provider so the constructor receives dagger.internal providers.
    return new SharedModule_ProvideGoogleSpeechRecognitionFactory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(utilProvider));
  }

  public static SharedModule_ProvideGoogleSpeechRecognitionFactory create(
      Provider<Application> appProvider, Provider<UtilProvider> utilProvider) {
    return new SharedModule_ProvideGoogleSpeechRecognitionFactory(appProvider, utilProvider);
  }

  public static SpeechRecognition provideGoogleSpeechRecognition(Application app,
      UtilProvider utilProvider) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideGoogleSpeechRecognition(app, utilProvider));
  }
}
