/*
 * Registers GeneralSettingViewModel with Hilt's view model maps, keyed by its class. BindsModule
 * maps the key to the view model instance. KeyModule maps the same key to true in the key set that
 * Hilt uses to tell which view models it can create. The private constructors keep these holder
 * classes from being instantiated.
 */
package valsalio.amooz.feature_settings.screen.generalSetting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GeneralSettingViewModel_HiltModules {
  private GeneralSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GeneralSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GeneralSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GeneralSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
