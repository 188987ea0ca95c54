/*
 * Registers DailyGoalViewModel with Hilt's view model lookup in two matching parts. BindsModule
 * maps the class key to the view model itself, exposed as a ViewModel. KeyModule adds the same
 * class key to Hilt's key set with the value true.
 */
package valsalio.amooz.feature_settings.screen.dailyGoal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DailyGoalViewModel_HiltModules {
  private DailyGoalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DailyGoalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DailyGoalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DailyGoalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
