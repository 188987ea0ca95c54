/*
 * Declares two Dagger modules that register DailyQuestViewModel with Hilt's view model maps, both
 * keyed lazily by its class. KeyModule adds the class to the key set with a constant true value.
 * BindsModule maps the same key to the view model itself, upcast to ViewModel.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DailyQuestViewModel_HiltModules {
  private DailyQuestViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DailyQuestViewModel.class)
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
    @LazyClassKey(DailyQuestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DailyQuestViewModel viewModel);
  }
}
