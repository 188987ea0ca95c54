/*
 * Registers ExploreViewModel with Hilt through two Dagger modules, both keyed by the class via
 * LazyClassKey. KeyModule contributes a key-set marker, and BindsModule maps the same key to the
 * instance typed as a ViewModel.
 */
package valsalio.amooz.feature_explore.screen.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExploreViewModel_HiltModules {
  private ExploreViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExploreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true is only a marker; the key's presence in the key-set map is what counts.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The Binds method reuses the ExploreViewModel binding under the ViewModel type without a
     * method body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ExploreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExploreViewModel viewModel);
  }
}
