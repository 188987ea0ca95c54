/*
 * Declares two Dagger modules that register CompetitionViewModel with Hilt's view model maps, both
 * keyed lazily by its class. KeyModule adds the class to the key set with a constant true value.
 * BindsModule maps the same key to the view model itself, upcast to ViewModel.
 */
package valsalio.amooz.feature_competition.screen.competition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompetitionViewModel_HiltModules {
  private CompetitionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompetitionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompetitionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CompetitionViewModel viewModel);
  }
}
