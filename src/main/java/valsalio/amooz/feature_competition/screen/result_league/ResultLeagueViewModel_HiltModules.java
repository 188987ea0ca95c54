/*
 * Registers ResultLeagueViewModel with Hilt's view model lookup. BindsModule maps the class key
 * lazily to the instance binding, and KeyModule adds that key with the value true to the key set
 * map.
 */
package valsalio.amooz.feature_competition.screen.result_league;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResultLeagueViewModel_HiltModules {
  /**
   * Private constructors keep this holder and its modules from being instantiated; they only carry
   * static or abstract binding declarations.
   */
  private ResultLeagueViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResultLeagueViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ResultLeagueViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResultLeagueViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
