/*
 * Registers LeagueViewModel in the Hilt view-model maps. A binds entry maps its class key to the
 * view model, and a key-set entry marks the same key with true.
 */
package valsalio.amooz.feature_competition.screen.league;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeagueViewModel_HiltModules {
  private LeagueViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected LeagueViewModel as a ViewModel under its class key. Lookups are served
     * through LeagueViewModel_Factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LeagueViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeagueViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The key's presence in the key-set map is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LeagueViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
