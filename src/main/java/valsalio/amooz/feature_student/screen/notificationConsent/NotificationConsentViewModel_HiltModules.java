/*
 * Registers NotificationConsentViewModel with Hilt's view model lookup through two modules.
 * BindsModule puts the view model into the map of view model bindings. KeyModule puts a marker
 * entry under the same class key, so the class shows up in the key set Hilt consults.
 */
package valsalio.amooz.feature_student.screen.notificationConsent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationConsentViewModel_HiltModules {
  private NotificationConsentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationConsentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationConsentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationConsentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries meaning here; the true value is just a marker.
      return true;
    }
  }
}
