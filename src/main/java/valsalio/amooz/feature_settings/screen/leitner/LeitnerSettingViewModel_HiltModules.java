/*
 * Adds LeitnerSettingViewModel to Hilt's view model maps under its class key. BindsModule supplies
 * the view model instance for that key, while KeyModule puts true under the same key in the key
 * set that Hilt checks to know this view model is injectable. Both holder classes have private
 * constructors and are never instantiated.
 */
package valsalio.amooz.feature_settings.screen.leitner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeitnerSettingViewModel_HiltModules {
  private LeitnerSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeitnerSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeitnerSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeitnerSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
