/*
 * Registers LeitnerViewModel with Hilt's view model map through two Dagger modules. BindsModule
 * maps the class key to the view model binding, and KeyModule adds the same key to Hilt's key set.
 */
package valsalio.amooz.feature_leitner.screen.leitner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeitnerViewModel_HiltModules {
  private LeitnerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeitnerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeitnerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeitnerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; only the presence of the key in the set matters.
      return true;
    }
  }
}
