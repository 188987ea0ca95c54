/*
 * Produces an ImageCompressor for the Application: get() resolves the Application from its
 * provider on each call, then calls AppModule.INSTANCE.provideImageCompressor with it.
 */
package valsalio.amooz.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.util.imageCompressor.ImageCompressor;

public final class AppModule_ProvideImageCompressorFactory implements Factory<ImageCompressor> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideImageCompressorFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ImageCompressor get() {
    return provideImageCompressor(appProvider.get());
  }

  public static AppModule_ProvideImageCompressorFactory create(
      javax.inject.Provider<Application> appProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider, so the constructor only ever
    // stores a dagger.internal.Provider.
    return new AppModule_ProvideImageCompressorFactory(Providers.<Application>asDaggerProvider(appProvider));
  }

  public static AppModule_ProvideImageCompressorFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvideImageCompressorFactory(appProvider);
  }

  public static ImageCompressor provideImageCompressor(Application app) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageCompressor(app));
  }
}
