/*
 * Registers UnSafeDirectPurchaseViewModel with Hilt's ViewModel map. BindsModule exposes the
 * instance as a ViewModel entry, and KeyModule adds a matching key-set entry; both are keyed by
 * the class through @LazyClassKey.
 */
package valsalio.amooz.feature_shop.screen.unSafeDirectPurchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UnSafeDirectPurchaseViewModel_HiltModules {
  /**
   * Private so the outer class only groups the nested modules.
   */
  private UnSafeDirectPurchaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UnSafeDirectPurchaseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UnSafeDirectPurchaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UnSafeDirectPurchaseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so the entry carries nothing beyond the presence of its key.
      return true;
    }
  }
}
