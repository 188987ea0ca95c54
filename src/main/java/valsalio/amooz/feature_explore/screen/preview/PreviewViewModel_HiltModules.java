/*
 * Registers PreviewViewModel with Hilt under its class key. BindsModule puts it into the
 * HiltViewModelMap as a ViewModel, and KeyModule adds a true entry under the same key to the key
 * set map, so both modules must name the same class.
 */
package valsalio.amooz.feature_explore.screen.preview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreviewViewModel_HiltModules {
  private PreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
