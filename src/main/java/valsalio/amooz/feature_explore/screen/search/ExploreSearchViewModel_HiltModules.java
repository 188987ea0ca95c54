/*
 * Registers ExploreSearchViewModel with Hilt's ViewModel lookup. BindsModule places the injectable
 * ExploreSearchViewModel into the ViewModel map under its class key. KeyModule adds the same key
 * to the key set, which marks which classes Hilt may create.
 */
package valsalio.amooz.feature_explore.screen.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExploreSearchViewModel_HiltModules {
  private ExploreSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExploreSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExploreSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExploreSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no data; what counts is that the key is present in the set.
      return true;
    }
  }
}
