/*
 * Registers AllReactionsViewModel in Hilt's view-model map. BindsModule adds the instance binding
 * keyed by the class, and KeyModule adds a true entry under the same key to the key set. Both use
 * LazyClassKey, so the key is held as a class-name string.
 */
package valsalio.amooz.feature_feed.screen.allReactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AllReactionsViewModel_HiltModules {
  private AllReactionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AllReactionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AllReactionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllReactionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
