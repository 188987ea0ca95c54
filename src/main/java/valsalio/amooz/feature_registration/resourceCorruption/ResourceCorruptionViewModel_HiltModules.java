/*
 * Registers ResourceCorruptionViewModel with Hilt's view model map. BindsModule binds the class
 * into the ViewModel map under a lazy class key, and KeyModule adds the same key, with the value
 * true, to the key set. The outer class only groups the two modules and cannot be instantiated.
 */
package valsalio.amooz.feature_registration.resourceCorruption;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResourceCorruptionViewModel_HiltModules {
  private ResourceCorruptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResourceCorruptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ResourceCorruptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResourceCorruptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value itself carries no further meaning.
      return true;
    }
  }
}
