/*
 * Registers NotificationSettingsViewModel with Hilt's view-model lookup. BindsModule contributes
 * the instance binding to the @HiltViewModelMap map, and KeyModule adds the same class key to the
 * key set, so both keys must stay on the same class.
 */
package valsalio.amooz.feature_settings.screen.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationSettingsViewModel_HiltModules {
  private NotificationSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker value; the key set only needs the NotificationSettingsViewModel key to
      // be present.
      return true;
    }
  }
}
