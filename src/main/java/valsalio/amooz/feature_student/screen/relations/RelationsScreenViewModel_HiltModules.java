/*
 * Registers RelationsScreenViewModel in Hilt's view model maps under one lazy class key.
 * BindsModule exposes the injected object as a ViewModel, and KeyModule adds the same key to the
 * key set with the value true.
 */
package valsalio.amooz.feature_student.screen.relations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RelationsScreenViewModel_HiltModules {
  private RelationsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        RelationsScreenViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(RelationsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        RelationsScreenViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
