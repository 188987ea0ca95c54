/*
 * Registers MediacastScreenViewModel for Hilt's view model lookup. BindsModule puts the instance
 * into the HiltViewModelMap under its class key, and KeyModule adds the same key to the key set.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MediacastScreenViewModel_HiltModules {
  private MediacastScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MediacastScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MediacastScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MediacastScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant true, so the entry carries no data beyond its key.
      return true;
    }
  }
}
