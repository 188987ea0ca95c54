/*
 * Creates ActivityVisibilityObserver objects for Dagger, each built around the ComponentActivity
 * its provider yields. get pulls the activity at call time and hands it to newInstance, so every
 * call builds a fresh observer and nothing is cached. Both create overloads end in the same
 * constructor; the javax.inject one first wraps its provider with Providers.asDaggerProvider.
 */
package valsalio.amooz.common;

import androidx.activity.ComponentActivity;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityVisibilityObserver_Factory implements Factory<ActivityVisibilityObserver> {
  private final Provider<ComponentActivity> activityProvider;

  public ActivityVisibilityObserver_Factory(Provider<ComponentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityVisibilityObserver get() {
    return newInstance(activityProvider.get());
  }

  public static ActivityVisibilityObserver_Factory create(
      javax.inject.Provider<ComponentActivity> activityProvider) {
    return new ActivityVisibilityObserver_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static ActivityVisibilityObserver_Factory create(
      Provider<ComponentActivity> activityProvider) {
    return new ActivityVisibilityObserver_Factory(activityProvider);
  }

  public static ActivityVisibilityObserver newInstance(ComponentActivity activity) {
    return new ActivityVisibilityObserver(activity);
  }
}
