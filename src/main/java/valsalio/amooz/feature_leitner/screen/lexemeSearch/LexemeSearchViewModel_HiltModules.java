/*
 * Registers LexemeSearchViewModel with Hilt's ViewModel lookup through two modules. BindsModule
 * puts the instance into a class-keyed ViewModel map. KeyModule puts a true flag under the same
 * key into the companion key set.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LexemeSearchViewModel_HiltModules {
  private LexemeSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LexemeSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LexemeSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LexemeSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no information; only the key's presence in the key set matters.
      return true;
    }
  }
}
