/*
 * Registers AboutUsViewModel with Hilt's view-model lookup. BindsModule puts the instance into a
 * map keyed lazily by class, and KeyModule adds the matching key to the key set.
 */
package valsalio.amooz.feature_settings.screen.aboutUs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AboutUsViewModel_HiltModules {
  private AboutUsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AboutUsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AboutUsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AboutUsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a marker: only the key's presence in the set matters.
      return true;
    }
  }
}
