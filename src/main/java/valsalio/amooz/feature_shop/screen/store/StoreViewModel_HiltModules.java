/*
 * Registers StoreViewModel in Hilt's view-model map. One module binds the instance as a ViewModel
 * under its class key, and the other adds that key to the key set.
 */
package valsalio.amooz.feature_shop.screen.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoreViewModel_HiltModules {
  private StoreViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the key as present; the map key itself records StoreViewModel's
      // membership in the set.
      return true;
    }
  }
}
