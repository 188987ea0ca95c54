/*
 * Registers LexemeModalViewModel with Hilt's view model lookup through two modules: one binds the
 * instance into a class-keyed ViewModel map, the other marks that class key as present.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LexemeModalViewModel_HiltModules {
  private LexemeModalViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LexemeModalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LexemeModalViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LexemeModalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; only the presence of the key matters.
      return true;
    }
  }
}
