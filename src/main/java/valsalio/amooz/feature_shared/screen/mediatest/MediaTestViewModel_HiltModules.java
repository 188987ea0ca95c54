/*
 * Registers MediaTestViewModel with Hilt through two Dagger modules that share one lazy class key.
 * KeyModule adds the key to the key set, and BindsModule maps that same key to the instance as a
 * ViewModel.
 */
package valsalio.amooz.feature_shared.screen.mediatest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MediaTestViewModel_HiltModules {
  private MediaTestViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MediaTestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks presence; the map key carries the meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MediaTestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MediaTestViewModel vm);
  }
}
