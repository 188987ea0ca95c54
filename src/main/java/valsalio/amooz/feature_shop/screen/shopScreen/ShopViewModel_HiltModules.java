/*
 * Registers ShopViewModel with Hilt's ViewModel maps. BindsModule binds a ShopViewModel as a
 * ViewModel in the map keyed by its class, and KeyModule adds the same class key to the key set
 * with the value true.
 */
package valsalio.amooz.feature_shop.screen.shopScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopViewModel_HiltModules {
  // The outer class is never instantiated; it only groups the two nested modules.
  private ShopViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's key marks ShopViewModel as present in the key set, and the value is the
      // constant true.
      return true;
    }
  }
}
