/*
 * Feeds SharedModule's provideGoogleDialogSpeechRecognition into Dagger as a Factory of
 * SpeechRecognition. On each get call it reads an Application and an ActivityProvider from two
 * held providers and passes both to the module method, then rejects a null result. The non-dialog
 * speech recognition factory in this package yields the same type, but from a different module
 * method that takes a UtilProvider instead of an ActivityProvider.
 */
package valsalio.amooz.feature_shared.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.ActivityProvider;
import valsalio.amooz.feature_shared_domain.SpeechRecognition;

public final class SharedModule_ProvideGoogleDialogSpeechRecognitionFactory implements Factory<SpeechRecognition> {
  private final Provider<Application> appProvider;

  private final Provider<ActivityProvider> activityProvider;

  public SharedModule_ProvideGoogleDialogSpeechRecognitionFactory(Provider<Application> appProvider,
      Provider<ActivityProvider> activityProvider) {
    this.appProvider = appProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SpeechRecognition get() {
    // Both dependencies are resolved on every call in argument order, application first, so
    // nothing is cached between calls.
    return provideGoogleDialogSpeechRecognition(appProvider.get(), activityProvider.get());
  }

  public static SharedModule_ProvideGoogleDialogSpeechRecognitionFactory create(
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<ActivityProvider> activityProvider) {
    // Each javax.inject provider is wrapped separately so both fields hold dagger.internal
    // providers.
    return new SharedModule_ProvideGoogleDialogSpeechRecognitionFactory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(activityProvider));
  }

  public static SharedModule_ProvideGoogleDialogSpeechRecognitionFactory create(
      Provider<Application> appProvider, Provider<ActivityProvider> activityProvider) {
    return new SharedModule_ProvideGoogleDialogSpeechRecognitionFactory(appProvider, activityProvider);
  }

  public static SpeechRecognition provideGoogleDialogSpeechRecognition(Application app,
      ActivityProvider activityProvider) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // SpeechRecognition.
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideGoogleDialogSpeechRecognition(app, activityProvider));
  }
}
