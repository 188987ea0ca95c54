/*
 * Supplies the SpeechRecognition binding by delegating to SharedModule's
 * provideSpeechRecognitionHandler, using the Application taken from the graph. get() resolves the
 * app and forwards it to the static method, so both routes to the object run the same null check.
 */
package valsalio.amooz.feature_shared.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import valsalio.amooz.feature_shared_domain.SpeechRecognition;

public final class SharedModule_ProvideSpeechRecognitionHandlerFactory implements Factory<SpeechRecognition> {
  private final Provider<Application> appProvider;

  public SharedModule_ProvideSpeechRecognitionHandlerFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SpeechRecognition get() {
    return provideSpeechRecognitionHandler(appProvider.get());
  }

  public static SharedModule_ProvideSpeechRecognitionHandlerFactory create(
      Provider<Application> appProvider) {
    return new SharedModule_ProvideSpeechRecognitionHandlerFactory(appProvider);
  }

  public static SpeechRecognition provideSpeechRecognitionHandler(Application app) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing handler fails at injection time instead of at first use.
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideSpeechRecognitionHandler(app));
  }
}
