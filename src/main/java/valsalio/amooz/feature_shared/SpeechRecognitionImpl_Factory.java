/*
 * Builds SpeechRecognitionImpl objects for Dagger from an Android Context. get() pulls the context
 * from its provider and hands it to newInstance, while create and newInstance let other wiring
 * code build the factory or the object directly.
 */
package valsalio.amooz.feature_shared;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeechRecognitionImpl_Factory implements Factory<SpeechRecognitionImpl> {
  private final Provider<Context> contextProvider;

  public SpeechRecognitionImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeechRecognitionImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SpeechRecognitionImpl_Factory create(Provider<Context> contextProvider) {
    return new SpeechRecognitionImpl_Factory(contextProvider);
  }

  public static SpeechRecognitionImpl newInstance(Context context) {
    return new SpeechRecognitionImpl(context);
  }
}
