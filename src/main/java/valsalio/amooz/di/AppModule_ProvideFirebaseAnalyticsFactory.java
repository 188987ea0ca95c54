/*
 * Supplies the FirebaseAnalytics object from AppModule.INSTANCE to Dagger. Both get() and the
 * static provideFirebaseAnalytics() take the same path, which rejects a null module result through
 * Preconditions.checkNotNullFromProvides.
 */
package valsalio.amooz.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics();
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalytics provideFirebaseAnalytics() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseAnalytics());
  }

  // The JVM initializes this holder only on first access, so the one stateless factory is created
  // when create() is first called.
  private static final class InstanceHolder {
    private static final AppModule_ProvideFirebaseAnalyticsFactory INSTANCE = new AppModule_ProvideFirebaseAnalyticsFactory();
  }
}
