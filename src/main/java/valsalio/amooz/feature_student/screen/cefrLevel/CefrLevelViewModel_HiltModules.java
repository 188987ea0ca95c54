/*
 * Registers CefrLevelViewModel with Hilt's view model maps. BindsModule puts the instance into the
 * map as a ViewModel under its class key. KeyModule adds the same key to the key set, and its
 * boolean value carries no data.
 */
package valsalio.amooz.feature_student.screen.cefrLevel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CefrLevelViewModel_HiltModules {
  private CefrLevelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CefrLevelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CefrLevelViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CefrLevelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here, so the value is a constant.
      return true;
    }
  }
}
